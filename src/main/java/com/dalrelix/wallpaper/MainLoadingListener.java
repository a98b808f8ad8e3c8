package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import c.b.a.b.f.a_2;

/**
 * Every callback is empty, so passing this listener changes nothing. It only keeps a reference to
 * the grid adapter that owns it.
 */
class MainLoadingListener implements a_2
{
    final MainActivity.MainGridAdapter owner;

    MainLoadingListener( MainActivity.MainGridAdapter owner )
    {
        this.owner = owner;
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
