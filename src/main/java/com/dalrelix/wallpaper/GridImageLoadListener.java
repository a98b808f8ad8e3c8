package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import c.b.a.b.a.b_2;
import c.b.a.b.f.a_2;

/**
 * Every callback is empty, so the start, success and failure of a load leave the cell as it is.
 * The holder's progress bar is not touched here.
 */
class GridImageLoadListener implements a_2 {

    final FavouriteActivity.FavouriteGridAdapter adapter;
    GridImageLoadListener(FavouriteActivity.FavouriteGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(String str, View view) {
    }

    @Override
    public void a(String str, View view, Bitmap bitmap) {
    }

    @Override
    public void a(String str, View view, b_2 failReason) {
    }

    @Override
    public void b(String str, View view) {
    }
}
