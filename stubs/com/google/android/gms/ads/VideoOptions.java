// Stand-in for the Google Mobile Ads service (an ad service is not rebuilt here): only the members
// that the app calls, under the names it calls them by. It serves a test ad to every request on the
// next turn of the main looper, as the real service does for test ad units.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /** Starts videos muted or not; the stand-in plays none. */
        public Builder setStartMuted(boolean startMuted) {
            // The flag is ignored; the real builder stores it.
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
