/*
 * Stores favourite image URLs in one SQLite table, with a text column and an autoincrement id. The
 * constructor runs the create statement at once, so the table exists before any query. Reads
 * return every stored name in cursor order. Membership is a count of matching rows, and removal
 * deletes every row with that name. Adding the same URL twice stores two rows; one remove clears
 * both.
 */
package com.dalrelix.wallpaper.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class FavouriteDatabase extends SQLiteOpenHelper
{
    private Context context;

    public FavouriteDatabase( Context context )
    {
        // Database name and schema version 1; opening a file with a lower stored version would
        // trigger onUpgrade.
        super( context, "CHATDB", null, 1 );
        this.context = context;
        // Opening the database runs onCreate itself for a new file; calling it again here does no
        // harm because of IF NOT EXISTS.
        onCreate( getReadableDatabase() );
    }

    public ArrayList<String> getFavourites()
    {
        ArrayList<String> favourites = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery( "SELECT * FROM favouritedata", null );
        if ( cursor.moveToFirst() )
        {
            do
            {
                // Column 0 is imgname, since the table declares it first.
                favourites.add( cursor.getString( 0 ) );
            }
            while ( cursor.moveToNext() );
        }

        cursor.close();
        db.close();

        return favourites;
    }

    public void addFavourite( String url )
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put( "imgname", url );
        // No duplicate check: each call inserts a new row with a fresh AUTOID.
        db.insert( "favouritedata", null, contentValues );
        db.close();
    }

    public boolean isFavourite( String name )
    {
        String query = "SELECT *FROM favouritedata WHERE imgname=?";

        SQLiteDatabase db = getWritableDatabase();
        // Bound as a parameter, so the URL needs no escaping; String.valueOf turns a null name
        // into the text "null".
        Cursor cursor = db.rawQuery( query, new String[] { String.valueOf( name ) } );
        int count = cursor.getCount();
        cursor.close();
        // Any number of matching rows above zero, duplicates included, counts as a favourite.
        if ( count != 0 )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public void removeFavourite( String name )
    {
        String query = "DELETE FROM favouritedata WHERE imgname=?";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL( query, new Object[] { String.valueOf( name ) } );
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {
        String createQuery = "CREATE TABLE IF NOT EXISTS favouritedata (imgname TEXT,"
                + "AUTOID INTEGER PRIMARY KEY AUTOINCREMENT);";
        sqLiteDatabase.execSQL(createQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
    {
        // Dropping the table removes all stored favourites.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS favouritedata");
    }
}
