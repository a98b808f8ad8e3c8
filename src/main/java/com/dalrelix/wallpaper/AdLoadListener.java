package com.dalrelix.wallpaper;

class AdLoadListener extends com.google.android.gms.ads.c_2
{
    final ViewImageActivity activity;

    AdLoadListener( ViewImageActivity activity )
    {
        this.activity = activity;
    }

    /**
     * The error code passed in is ignored, and nothing else happens.
     */
    @Override
    public void b(int errorCode)
    {

    }
}
