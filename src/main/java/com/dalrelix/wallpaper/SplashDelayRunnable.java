/*
 * Runnable whose run calls the splash activity's launchMain.
 */
package com.dalrelix.wallpaper;

class SplashDelayRunnable implements Runnable
{
    final Splash activity;

    SplashDelayRunnable( Splash activity )
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.launchMain();
    }
}
