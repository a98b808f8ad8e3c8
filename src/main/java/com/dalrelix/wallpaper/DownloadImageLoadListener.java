/*
 * Completion listener for an image load started by the download button. Once loading finishes, the
 * bitmap goes to the viewing activity's saveImage, reached through the click listener that started
 * the load. Start, failure and cancel events do nothing.
 */
package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class DownloadImageLoadListener implements ImageLoadingListener
{
    final DownloadClickListener holder;

    DownloadImageLoadListener( DownloadClickListener holder )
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
        holder.activity.saveImage( bitmap );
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
