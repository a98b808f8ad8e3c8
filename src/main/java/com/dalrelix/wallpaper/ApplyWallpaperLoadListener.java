package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ApplyWallpaperLoadListener implements ImageLoadingListener
{
    final ConfirmWallpaperClickListener holder;

    ApplyWallpaperLoadListener( ConfirmWallpaperClickListener holder )
    {
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String s, View view)
    {

    }

    /**
     * Reaches the activity through two holders, this listener's and the dialog listener's, and
     * passes it the bitmap for applyWallpaper.
     */
    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        holder.holder.activity.applyWallpaper( bitmap );
    }

    @Override
    public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason reason)
    {

    }

    @Override
    public void onLoadingCancelled(String s, View view)
    {

    }
}
