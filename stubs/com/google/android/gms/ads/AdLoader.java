// Stand-in for the Google Mobile Ads service (an ad service is not rebuilt here): only the members
// that the app calls, under the names it calls them by. It serves a test ad to every request on the
// next turn of the main looper, as the real service does for test ad units.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Native ad loader: each request hands the listener one test ad. */
public class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    private AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnifiedNativeAdLoaded(new TestNativeAd()));
    }

    /** A test ad with a headline and a call to action, and no icon, rating or advertiser. */
    private static class TestNativeAd extends UnifiedNativeAd {
        @Override
        public String getHeadline() {
            return "Test Ad";
        }

        @Override
        public String getCallToAction() {
            return "Install";
        }

        @Override
        public NativeAd.Image getIcon() {
            return null;
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getAdvertiser() {
            return null;
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        /**
         * This stub ignores the context and ad unit; the real loader requests ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /**
         * The listener is dropped here, so it never hears of loads or failures, unlike the real
         * builder, which reports them to it.
         */
        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        /** Builds the loader. */
        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
