/*
 * Image-loading callback bound to the main activity's grid adapter. Every callback is empty, so
 * loads that use it react to no start, completion, failure or cancellation event.
 */
package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class MainLoadingListener implements ImageLoadingListener
{
    final MainActivity.MainGridAdapter owner;

    MainLoadingListener( MainActivity.MainGridAdapter owner )
    {
        this.owner = owner;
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
