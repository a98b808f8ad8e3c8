/*
 * Image-loading callback bound to the viewing activity's pager adapter. All four callbacks are
 * empty, so a load given this listener gets no reaction to start, completion, failure or
 * cancellation.
 */
package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class GalleryLoadingListener implements ImageLoadingListener
{
    final ViewImageActivity.ImagePagerAdapter holder;

    GalleryLoadingListener( ViewImageActivity.ImagePagerAdapter holder )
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
