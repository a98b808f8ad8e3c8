package com.dalrelix.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import c.b.a.b.f.a_2;

class DownloadImageLoadListener implements a_2
{
    final DownloadClickListener holder;

    DownloadImageLoadListener( DownloadClickListener holder )
    {
        this.holder = holder;
    }

    @Override
    public void a(String s, View view)
    {

    }

    /**
     * Only this callback does any work, passing the received bitmap to saveImage. The other
     * callbacks leave their events unhandled.
     */
    @Override
    public void a(String s, View view, Bitmap bitmap)
    {
        holder.activity.saveImage( bitmap );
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
