/*
 * Ad callbacks for FavouriteActivity's interstitial. After the ad closes or fails to load, the
 * viewer is opened only if a tap set showAdPending. The flag is cleared first, so one deferred tap
 * opens the viewer once.
 */
package com.dalrelix.wallpaper;

import com.google.android.gms.ads.AdListener;

class FavouriteAdListener extends AdListener {

    final FavouriteActivity activity;
    FavouriteAdListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (this.activity.showAdPending) {
            this.activity.showAdPending = false;
            this.activity.openViewer();
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (this.activity.showAdPending) {
            this.activity.showAdPending = false;
            this.activity.openViewer();
        }
    }
}
