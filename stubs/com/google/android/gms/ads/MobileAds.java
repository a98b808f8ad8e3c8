// Stand-in for the Google Mobile Ads service (an ad service is not rebuilt here): only the members
// that the app calls, under the names it calls them by. It serves a test ad to every request on the
// next turn of the main looper, as the real service does for test ad units.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Initialises the service for the app id; the stand-in needs nothing set up. */
    public static void initialize(Context context, String appId) {
    }
}
