/*
 * Handles a button that, when the shared storage-permission flag is set, loads the pager's current
 * image. SetWallpaperLoadListener then hands the finished bitmap to the activity's
 * saveAndShareImage. Without the flag the button only shows a short toast.
 */
package com.dalrelix.wallpaper;

import android.view.View;
import android.widget.Toast;

import com.dalrelix.wallpaper.storage.ImageLoaderHolder;

class SetWallpaperClickListener implements View.OnClickListener
{
    final ViewImageActivity activity;

    SetWallpaperClickListener( ViewImageActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Reads only the static flag; the permission is not rechecked here.
        if ( ImageUrls.storagePermissionGranted )
        {
            activity.imageLoader.loadImage( activity.pagerAdapter.getUrl( activity.pager.getCurrentItem() ),
                    ImageLoaderHolder.getDisplayOptions(),
                    new SetWallpaperLoadListener( this )
            );
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(),"Permission is not granted", Toast.LENGTH_SHORT).show();
        }
    }
}
