package com.dalrelix.wallpaper.storage;

import android.content.Context;
import android.graphics.Bitmap;

import c.b.a.a.b.a.c_2;
import c.b.a.b.a.d;
import c.b.a.b.d_2;
import c.b.a.b.g_2;

import com.dalrelix.shayari.images.R;

public class ImageLoaderHolder
{
    /**
     * Both fields are created on the first request and then shared by every caller. The context
     * passed on later calls is ignored.
     */
    static g_2 imageLoader;
    static d_2 displayOptions;

    public static d_2 getDisplayOptions()
    {
        if ( displayOptions == null )
        {
            d_2.a_2 builder = new d_2.a_2();
            // RGB_565 uses 2 bytes per pixel instead of 4. For example, a 1080x1920 image takes
            // 4,147,200 bytes.
            builder.b( true ).a( true )
                    .c( true )
                    .a(d.IN_SAMPLE_POWER_OF_2)
                    .c( R.mipmap.ic_launcher )
                    .a( R.mipmap.ic_launcher )
                    .b( R.mipmap.ic_launcher )
                    .a( Bitmap.Config.RGB_565 );

            displayOptions = builder.a();
        }
        return displayOptions;
    }

    public static g_2 getImageLoader( Context context )
    {
        if ( imageLoader == null )
        {
            g_2.a_2 builder = new g_2.a_2( context )
                    .a( new c_2() );

            imageLoader = builder.a();
        }
        return imageLoader;
    }

}
