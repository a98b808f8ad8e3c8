/*
 * Receives the result of an image load started from the wallpaper confirmation dialog and hands
 * the loaded bitmap to the viewing activity's applyWallpaper. It reaches the activity through the
 * confirm listener and then that listener's dialog listener. Start, failure and cancel events are
 * ignored, so nothing happens unless loading completes.
 */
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
    public void onLoadingStarted(String imageUri, View view)
    {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        holder.holder.activity.applyWallpaper( bitmap );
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
