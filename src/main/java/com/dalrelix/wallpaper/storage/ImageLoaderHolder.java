/*
 * Lazily builds one Universal Image Loader display-options object and one loader configuration,
 * and keeps them in static fields. Every caller after the first gets the same instances. The click
 * handlers pass the display options into each loadImage call.
 */
package com.dalrelix.wallpaper.storage;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.dalrelix.shayari.images.R;

public class ImageLoaderHolder
{
    static ImageLoaderConfiguration configuration;
    static DisplayImageOptions displayOptions;

    public static DisplayImageOptions getDisplayOptions()
    {
        // The first call builds the options; later calls return the stored object.
        if ( displayOptions == null )
        {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            // Images are cached in memory and on disk. They are decoded as RGB_565, 2 bytes per
            // pixel against 4 for ARGB_8888, and downsampled by powers of two. The launcher icon
            // stands in while loading, for an empty URI and on failure.
            builder.cacheInMemory( true ).cacheOnDisk( true )
                    .considerExifParams( true )
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .showImageOnLoading( R.mipmap.ic_launcher )
                    .showImageForEmptyUri( R.mipmap.ic_launcher )
                    .showImageOnFail( R.mipmap.ic_launcher )
                    .bitmapConfig( Bitmap.Config.RGB_565 );

            displayOptions = builder.build();
        }
        return displayOptions;
    }

    public static ImageLoaderConfiguration getConfiguration( Context context )
    {
        // Only the context from the first call is used; later contexts are ignored once
        // configuration exists.
        if ( configuration == null )
        {
            // WeakMemoryCache holds bitmaps through weak references, so the garbage collector may
            // reclaim them at any collection.
            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder( context )
                    .memoryCache( new WeakMemoryCache() );

            configuration = builder.build();
        }
        return configuration;
    }

}
