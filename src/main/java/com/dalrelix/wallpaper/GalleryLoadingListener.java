package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import c.b.a.b.f.a_2;

/**
 * All four callbacks are empty, so this listener only keeps a reference to the pager adapter.
 */
class GalleryLoadingListener implements a_2
{
    final ViewImageActivity.ImagePagerAdapter holder;

    GalleryLoadingListener( ViewImageActivity.ImagePagerAdapter holder )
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
