package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import c.b.a.b.f.a_2;

/**
 * Every callback is empty, so whatever comes back for a thumbnail click is dropped here.
 */
class ThumbnailLoadingListener implements a_2
{
    final ThumbnailClickListener holder;

    ThumbnailLoadingListener( ThumbnailClickListener holder )
    {
        this.holder = holder;
    }

    @Override
    public void a(String s, View view)
    {

    }

    @Override
    public void a(String s, View view, Bitmap bitmap)
    {

    }

    @Override
    public void a(String s, View view, c.b.a.b.a.b_2 reason)
    {

    }

    @Override
    public void b(String s, View view)
    {

    }
}
