// Stand-in for the Google Mobile Ads service (an ad service is not rebuilt here): only the members
// that the app calls, under the names it calls them by. It serves a test ad to every request on the
// next turn of the main looper, as the real service does for test ad units.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd extends NativeAd {
    /** Headline. */
    public abstract String getHeadline();

    /** Call to action. */
    public abstract String getCallToAction();

    /** Icon, or null. */
    public abstract NativeAd.Image getIcon();

    /** Star rating, or null. */
    public abstract Double getStarRating();

    /** Advertiser, or null. */
    public abstract String getAdvertiser();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
