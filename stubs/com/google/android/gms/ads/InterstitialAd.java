// Stand-in for the Google Mobile Ads service (an ad service is not rebuilt here): only the members
// that the app calls, under the names it calls them by. It serves a test ad to every request on the
// next turn of the main looper, as the real service does for test ad units.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Full-screen ad: each request loads a test ad, which can be shown once. */
public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here, while the real class throws on loading if no id was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            shown = false;
            listener.onAdLoaded();
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded && !shown;
    }

    /** Shows the loaded ad; it reports closed on the next turn. */
    public void show() {
        if (isLoaded()) {
            shown = true;
            // Closes without user action, unlike the real ad, which the user closes.
            handler.post(() -> listener.onAdClosed());
        }
    }
}
