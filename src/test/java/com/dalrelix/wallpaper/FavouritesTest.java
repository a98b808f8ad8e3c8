/*
 * Checks that images marked in the viewer appear on the favourites screen in the order they were
 * marked, and that opening one hands the viewer the favourites list rather than the full one. It
 * also checks that FavouriteDatabase stores, queries and deletes rows directly. The first test
 * relies on the database starting empty, so that the screen first shows its empty message.
 */
package com.dalrelix.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrelix.shayari.images.R;
import com.dalrelix.wallpaper.storage.FavouriteDatabase;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavouritesTest {
    /**
     * Bundled URLs in home-grid order, so urls.get(i) is the image at home position i.
     */
    private final ArrayList<String> urls = ImageUrls.getImageUrls();

    /** Opens the favourites screen from the home screen's drawer. */
    private static FavouriteActivity favourites(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's handler as a tap would, without the drawer
        // having to open.
        nav.getMenu().performIdentifierAction(R.id.nav_fav, 0);
        return App.next(main, FavouriteActivity.class);
    }

    @Test
    public void showsFavouritesMarkedInViewerAndOpensViewerOverThem() throws Exception {
        MainActivity main = App.home();
        FavouriteActivity empty = favourites(main);
        // Nothing is marked yet, so the empty-list message shows.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtfav).getVisibility());
        // Up finishes only this screen; main stays underneath for the steps below.
        shadowOf(empty).clickMenuItem(android.R.id.home);
        assertTrue(empty.isFinishing());

        App.cell(main.findViewById(R.id.imagelist), 10).performClick();
        // Idling lets the interstitial come and go, after which the held tap starts the viewer.
        shadowOf(Looper.getMainLooper()).idle();
        ViewImageActivity viewer = App.next(main, ViewImageActivity.class);
        // Marks image 10, steps back one page to image 9 and marks that too, leaving two
        // favourites in that order.
        viewer.findViewById(R.id.favourite).performClick();
        viewer.findViewById(R.id.iconpre).performClick();
        viewer.findViewById(R.id.favourite).performClick();

        FavouriteActivity screen = favourites(main);
        // GONE rather than INVISIBLE: the message takes no space once favourites exist.
        assertEquals(View.GONE, screen.findViewById(R.id.txtfav).getVisibility());
        RecyclerView grid = screen.findViewById(R.id.imagelist);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        // Position 0 holds image 10, the first one marked, and position 1 holds image 9.
        App.waitForImage(App.cell(grid, 0).findViewById(R.id.rowIcon), urls.get(10));
        App.waitForImage(App.cell(grid, 1).findViewById(R.id.rowIcon), urls.get(9));

        App.cell(grid, 1).performClick();
        // peek leaves the record untouched, so the intent read after idling is still there.
        assertNull("the interstitial shows first", shadowOf(screen).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // pos 1 indexes the favourites list, so the viewer opens on image 9, not home image 1.
        assertEquals(Arrays.asList(urls.get(10), urls.get(9)), opened.getStringArrayListExtra("listdata"));
        assertEquals(1, opened.getIntExtra("pos", -1));
    }

    @Test
    public void databaseAddsAsksAndRemovesEveryRowOfAUrl() {
        FavouriteDatabase database = new FavouriteDatabase(RuntimeEnvironment.getApplication());
        database.addFavourite("a");
        database.addFavourite("b");
        // A duplicate add makes a second row instead of being ignored, as the three-item list
        // shows.
        database.addFavourite("a");
        assertTrue(database.isFavourite("a"));
        assertFalse(database.isFavourite("c"));
        assertEquals(Arrays.asList("a", "b", "a"), database.getFavourites());
        // Removal deletes every row of the URL: both a rows go and b stays.
        database.removeFavourite("a");
        assertFalse(database.isFavourite("a"));
        // A new instance reads the rows back, showing the removal is stored and not just held in
        // memory.
        assertEquals(Arrays.asList("b"), new FavouriteDatabase(RuntimeEnvironment.getApplication()).getFavourites());
    }
}
