/*
 * Handles the download button. When the shared storage-permission flag is set, it loads the image
 * at the pager's current position, and DownloadImageLoadListener passes the finished bitmap to the
 * activity's saveImage. Otherwise it only shows a short toast.
 */
package com.dalrelix.wallpaper;

import android.view.View;
import android.widget.Toast;

import com.dalrelix.wallpaper.storage.ImageLoaderHolder;

class DownloadClickListener implements View.OnClickListener
{
    final ViewImageActivity activity;

    DownloadClickListener( ViewImageActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Only the static flag is read here; the permission itself is not queried at click time.
        if ( ImageUrls.storagePermissionGranted )
        {
            activity.imageLoader.loadImage( activity.pagerAdapter.getUrl( activity.pager.getCurrentItem() ),
                    ImageLoaderHolder.getDisplayOptions(), new DownloadImageLoadListener( this ) );
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(),"Permission is not granted", Toast.LENGTH_SHORT).show();
        }
    }
}
