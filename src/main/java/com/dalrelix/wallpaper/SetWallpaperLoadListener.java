package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SetWallpaperLoadListener implements ImageLoadingListener
{
    final SetWallpaperClickListener holder;

    SetWallpaperLoadListener( SetWallpaperClickListener holder )
    {
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {

    }

    /**
     * Only this callback acts: the bitmap it receives goes straight to the activity's
     * saveAndShareImage. The other callbacks ignore their events.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        holder.activity.saveAndShareImage( bitmap );
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason)
    {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {

    }
}
