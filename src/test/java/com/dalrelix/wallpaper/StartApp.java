/*
 * Renders the home screen to target/home.png by replaying a real launch at a fixed 360x640 dp
 * xhdpi screen. It builds Splash from an explicit launcher intent and gives the image loader real
 * time before drawing.
 */
package com.dalrelix.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a device would, under Robolectric: Splash from the launcher intent, its 3 s,
 * then MainActivity from the intent that Splash started; saves a picture of the home screen.
 * Not a test (the plain test command does not run it): README names the command that does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The intent a launcher sends: MAIN with the LAUNCHER category, aimed at Splash in the
        // app's package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.dalrelix.shayari.images", Splash.class.getName());
        Activity splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        // Advancing 3 s fires Splash's start of the home screen, which is read back on the next
        // line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // 40 rounds of a 50 ms real sleep and an idle, about 2 s, give the loader's threads time
        // to post their images before the picture is taken.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = home.getWindow().getDecorView();
        // Sized to the laid-out decor view: at w360dp and h640dp in xhdpi, twice the dp, that is
        // 720x1280 px.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A relative path, resolved against the working directory; FileOutputStream fails if the
        // target folder does not exist.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on it.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to " + file.getAbsolutePath());
    }
}
