/*
 * Tests the splash and home screens under Robolectric's paused main looper, moving the clock and
 * idling by hand. The tests cover the splash delay and its restart on resume, the grid of bundled
 * images, and the interstitial that holds the first tap until the looper runs. They also cover the
 * drawer items and what each starts, back handling, the storage permission answer and the banner.
 * Each test builds its own Splash and MainActivity through App.
 */
package com.dalrelix.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrelix.shayari.images.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * Moves the clock by exactly that much, running only the tasks due within it.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashStartsHomeThreeSecondsAfterEachResume() {
        // setup() ends in resume, which is when the countdown starts.
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        idleFor(2000);
        // Pausing at 2 s stops the countdown: 3 more seconds, 5 s in all, still start nothing.
        controller.pause();
        idleFor(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Resuming restarts the full 3 s rather than the 1 s left: nothing has started at 2.9 s.
        controller.resume();
        idleFor(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The start comes at exactly 3.0 s after the resume.
        idleFor(100);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Splash also finishes, so it does not remain under the home screen.
        assertTrue(splash.isFinishing());
    }

    private static RecyclerView grid(MainActivity main) {
        return main.findViewById(R.id.imagelist);
    }

    @Test
    public void gridShowsBundledJpgAndPngImagesInThreeSpacedColumns() throws Exception {
        MainActivity main = App.home();
        RecyclerView grid = grid(main);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // 154 bundled images in all, positions 0 to 153.
        assertEquals(154, grid.getAdapter().getItemCount());
        // The dimension is in pixels for the current density; with it on all four sides,
        // neighbouring cells sit two spacings apart.
        int spacing = main.getResources().getDimensionPixelSize(R.dimen.two);
        Rect offsets = new Rect();
        // Called directly with a blank State; cell 0, at the top-left corner, still gets all four
        // sides, so edges are not treated differently.
        grid.getItemDecorationAt(0).getItemOffsets(offsets, App.cell(grid, 0), grid, new RecyclerView.State());
        assertEquals(new Rect(spacing, spacing, spacing, spacing), offsets);
        ArrayList<String> urls = ImageUrls.getImageUrls();
        App.waitForImage(App.cell(grid, 0).findViewById(R.id.rowIcon), urls.get(0));
        // The last position, 153, shows its own asset, so the whole list is bound and not just the
        // first screen.
        App.waitForImage(App.cell(grid, 153).findViewById(R.id.rowIcon), urls.get(153));
    }

    @Test
    public void tapOpensViewerAfterInterstitialCloses() {
        MainActivity main = App.home();
        App.cell(grid(main), 4).performClick();
        assertNull("the interstitial shows first", shadowOf(main).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the whole URL list and the tapped index, so it can page through every
        // image.
        assertEquals(ImageUrls.getImageUrls(), viewer.getStringArrayListExtra("listdata"));
        assertEquals(4, viewer.getIntExtra("pos", -1));
        // The interstitial is used up: the next tap opens the viewer at once.
        App.cell(grid(main), 7).performClick();
        // No idle is needed here: the start is recorded right after the click.
        assertEquals(7, shadowOf(main).getNextStartedActivity().getIntExtra("pos", -1));
    }

    @Test
    public void failedInterstitialOpensWaitingTap() {
        MainActivity main = App.home();
        App.cell(grid(main), 2).performClick();
        // Calls the listener as a failed load would; the tap held since position 2 opens and
        // pendingOpen is cleared.
        new MainAdListener(main).onAdFailedToLoad(3);
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("pos", -1));
        assertFalse(main.pendingOpen);
    }

    /**
     * Picks a drawer item with the drawer already open, lets a second of frames pass so its close
     * slide ends, and returns what the item started, or null when it started nothing.
     */
    private static Intent select(MainActivity main, int item) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        App.settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirTargetsAndCloseTheDrawer() {
        MainActivity main = App.home();
        assertEquals(FavouriteActivity.class.getName(), select(main, R.id.nav_fav).getComponent().getClassName());

        // Images only closes the drawer: nothing starts and all 154 images stay in the grid.
        assertNull(select(main, R.id.nav_images));
        assertEquals(154, grid(main).getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        App.cell(grid(main), 1).performClick();
        // The tap is held by the interstitial again, so the looper is idled before reading the
        // start.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ImageUrls.getImageUrls(), shadowOf(main).getNextStartedActivity().getStringArrayListExtra("listdata"));

        Intent share = select(main, R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text ends in the app's store details query.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dalrelix.shayari.images"));

        Intent more = select(main, R.id.nav_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // More opens a publisher search in the store.
        assertTrue(more.getDataString().contains("store/search?q=pub:"));
    }

    @Test
    public void rateOpensMarketLinkOrElseTheWebPage() {
        MainActivity main = App.home();
        // With checks on, startActivity throws when no activity resolves the intent, so the
        // installed handlers decide which link the rate item can start.
        shadowOf(main.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.dalrelix.shayari.images"));
        handle(main, web);
        // With only the web page handled, the market link cannot start and the rate item falls
        // back to the web link.
        assertEquals(web.getData(), select(main, R.id.nav_rate).getData());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalrelix.shayari.images"));
        handle(main, market);
        // Once the market link has a handler too, it is the one started, although the web handler
        // remains.
        assertEquals(market.getData(), select(main, R.id.nav_rate).getData());
    }

    /** Installs an activity that handles the intent. */
    private static void handle(MainActivity main, Intent intent) {
        // The names need not exist; the shadow only needs a ResolveInfo with an ActivityInfo to
        // count the intent as handled.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "handler";
        handler.activityInfo.name = "handler.View";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    @Test
    public void backClosesOpenDrawerElseLeaves() {
        MainActivity main = App.home();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back closes the open drawer and keeps the activity.
        main.onBackPressed();
        App.settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        // With the drawer shut, the second back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void storagePermissionIsAskedAndTheWriteAnswerDecides() {
        MainActivity main = App.home();
        // App.home cleared the started activities, but the permission request stays recorded.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // No answer has come yet, so the flag is false.
        assertFalse(ImageUrls.storagePermissionGranted);
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Write granted with read denied gives true: the write answer decides.
        main.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(ImageUrls.storagePermissionGranted);
        // Write denied with read granted gives false.
        main.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertFalse(ImageUrls.storagePermissionGranted);
        ImageUrls.storagePermissionGranted = true;
        // Empty arrays, as when the request is interrupted, clear a flag that was set to true
        // beforehand.
        main.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(ImageUrls.storagePermissionGranted);
    }

    @Test
    public void bannerShowsTheServedAd() {
        MainActivity main = App.home();
        AdView banner = main.findViewById(R.id.adView);
        // Exactly one child means the served ad was added to the banner.
        assertEquals(1, banner.getChildCount());
    }
}
