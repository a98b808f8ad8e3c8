package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import c.b.a.b.f.a_2;

class ApplyWallpaperLoadListener implements a_2
{
    final ConfirmWallpaperClickListener holder;

    ApplyWallpaperLoadListener( ConfirmWallpaperClickListener holder )
    {
        this.holder = holder;
    }

    @Override
    public void a(String s, View view)
    {

    }

    /**
     * Reaches the activity through two holders, this listener's and the dialog listener's, and
     * passes it the bitmap for applyWallpaper.
     */
    @Override
    public void a(String s, View view, Bitmap bitmap)
    {
        holder.holder.activity.applyWallpaper( bitmap );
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
