package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import c.b.a.b.f.a_2;

class SetWallpaperLoadListener implements a_2
{
    final SetWallpaperClickListener holder;

    SetWallpaperLoadListener( SetWallpaperClickListener holder )
    {
        this.holder = holder;
    }

    @Override
    public void a(String s, View view)
    {

    }

    /**
     * Only this callback acts: the bitmap it receives goes straight to the activity's
     * setAsWallpaper. The other callbacks ignore their events.
     */
    @Override
    public void a(String s, View view, Bitmap bitmap)
    {
        holder.activity.setAsWallpaper( bitmap );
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
