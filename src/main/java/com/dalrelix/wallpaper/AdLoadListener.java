/*
 * Ad listener tied to the image-viewing activity; its only override ignores failed ad loads.
 */
package com.dalrelix.wallpaper;

class AdLoadListener extends com.google.android.gms.ads.AdListener
{
    final ViewImageActivity activity;

    AdLoadListener( ViewImageActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {

    }
}
