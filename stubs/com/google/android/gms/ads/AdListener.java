// Stand-in for the Google Mobile Ads service (an ad service is not rebuilt here): only the members
// that the app calls, under the names it calls them by. It serves a test ad to every request on the
// next turn of the main looper, as the real service does for test ad units.
package com.google.android.gms.ads;

/** Listener of an ad's events. */
public class AdListener {
    /** The shown ad was closed. */
    public void onAdClosed() {
    }

    /** An ad was loaded. */
    public void onAdLoaded() {
    }

    /** The load failed with the given error code. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
