/*
 * Listener handed to the image loader for each favourites grid cell. It keeps a reference to the
 * adapter that bound the cell. Its four loading callbacks take no action, so the loader's display
 * options alone decide what the cell shows while loading, on failure and on cancel.
 */
package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class GridImageLoadListener implements ImageLoadingListener {

    final FavouriteActivity.FavouriteGridAdapter adapter;
    GridImageLoadListener(FavouriteActivity.FavouriteGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
