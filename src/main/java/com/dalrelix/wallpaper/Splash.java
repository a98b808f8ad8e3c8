/*
 * Splash screen that initialises the mobile ads SDK and posts SplashDelayRunnable with a 3000 ms
 * delay. The run is posted in onResume and removed in onPause, so leaving the screen cancels the
 * pending run and returning starts a full new delay.
 */
package com.dalrelix.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dalrelix.shayari.images.R;
import com.google.android.gms.ads.MobileAds;

public class Splash extends Activity {

    private long delayMillis = 3000;
    private Runnable launchRunnable;
    private Handler handler = new Handler();

    /**
     * Starts MainActivity and finishes the splash, so Back from the main screen does not come back
     * here.
     */
    final void launchMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        launchRunnable = new SplashDelayRunnable(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (launchRunnable != null) {
            handler.removeCallbacks(launchRunnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (launchRunnable != null) {
            handler.postDelayed(launchRunnable, delayMillis);
        }
    }
}
