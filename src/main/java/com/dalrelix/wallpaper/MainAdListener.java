/*
 * Ad callbacks for MainActivity's interstitial. When the ad closes or fails to load while
 * pendingOpen is set, the flag is cleared first and then the viewer opens, so each deferred tap
 * opens the viewer once.
 */
package com.dalrelix.wallpaper;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {

    final MainActivity activity;
    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (this.activity.pendingOpen) {
            this.activity.pendingOpen = false;
            this.activity.openViewer();
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (this.activity.pendingOpen) {
            this.activity.pendingOpen = false;
            this.activity.openViewer();
        }
    }
}
