// Stand-in for the Google Mobile Ads service (an ad service is not rebuilt here): only the members
// that the app calls, under the names it calls them by. It serves a test ad to every request on the
// next turn of the main looper, as the real service does for test ad units.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Banner: each request shows a test ad inside the view. */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Skips the real banner's check, which throws if the ad size or unit id is unset.
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("Test ad");
            addView(ad);
        });
    }
}
