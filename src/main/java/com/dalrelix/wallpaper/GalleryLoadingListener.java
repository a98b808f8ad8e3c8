package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * All four callbacks are empty, so this listener only keeps a reference to the pager adapter.
 */
class GalleryLoadingListener implements ImageLoadingListener
{
    final ViewImageActivity.ImagePagerAdapter holder;

    GalleryLoadingListener( ViewImageActivity.ImagePagerAdapter holder )
    {
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String s, View view)
    {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {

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
