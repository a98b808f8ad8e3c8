/*
 * Drives Robolectric activities the way a device and its user would, for the tests of this
 * package. The main looper is paused, so every helper moves it by hand. home() advances the clock
 * past the splash delay and builds the next screen from the intent Splash started. waitFor()
 * alternates idling with short real sleeps so the image loader's threads can post their results.
 * The image checks compare a view's centre pixel with the same pixel decoded straight from the
 * bundled asset.
 */
package com.dalrelix.wallpaper;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app as its user and host do: launcher start, next screens, waiting for the loader. */
final class App {
    private App() {
    }

    /** Splash from the launcher, its 3 s, then the home screen from the intent it started. */
    static MainActivity home() {
        // setup() runs create, start and resume, so the splash countdown is already posted when
        // the clock moves.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // idleFor moves the looper clock and runs every task due in that span, so the 3 s delay
        // passes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = next(splash, MainActivity.class);
        // The storage permission request also goes out as a started activity.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Lets a second of frames pass, drawing each as a device would, so animations finish. */
    static void settle(Activity activity) {
        // Drawing runs each view's computeScroll, which moves scroller-driven motion such as the
        // drawer's slide along; the 1x1 bitmap is only a target, and its pixels are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms come to 960 ms of looper time.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Builds the screen that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the intent removes it from the shadow's record, so the same start is not read
        // twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent fails here through the short-circuit, before getComponent could throw.
        assertTrue("started " + intent, intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The cell at that position, once the grid has laid it out. */
    static View cell(RecyclerView grid, int position) {
        // The holder exists only after the grid lays out the scrolled position, which happens when
        // waitFor idles the looper.
        grid.scrollToPosition(position);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper while the image loader's threads work, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // 250 rounds of at least 20 ms of sleep allow roughly 5 s before the test fails.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // The loader's own threads need real time; idling advances only the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Centre colour of a bundled image, as decoded straight from the assets. */
    static int centreColour(Context context, String url) throws Exception {
        try (InputStream in = context.getAssets().open(url.substring("assets://".length()))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
    }

    /** Whether the view shows a bitmap whose centre has the colour, within what RGB_565 and JPEG lose. */
    static boolean shows(ImageView view, int colour) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) return false;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Shifts 0, 8 and 16 pick blue, green and red; alpha is not compared.
        for (int shift = 0; shift <= 16; shift += 8) {
            // 12 of 255 per channel absorbs RGB_565, which keeps only 5 or 6 bits a channel, and
            // JPEG drift: a red of 200 against 210 passes, against 213 fails.
            if (Math.abs((pixel >> shift & 0xff) - (colour >> shift & 0xff)) > 12) return false;
        }
        return true;
    }

    /** Waits until the view shows the bundled image of that URL. */
    static void waitForImage(ImageView view, String url) throws Exception {
        int colour = centreColour(view.getContext(), url);
        waitFor(() -> shows(view, colour));
    }
}
