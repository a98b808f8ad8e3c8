/*
 * Tests the image viewer as it opens from a tap on the home grid. It covers paging within bounds,
 * reloading a page image, the favourite toggle and its icon, and saving and sharing a file with
 * and without the write permission. It also covers setting the wallpaper behind a confirmation
 * dialog, the native ad layout, and closing. open() replays the home start and the tap through
 * App, so each viewer carries the full URL list and the tapped position. Files are counted in the
 * viewer's folder on external storage.
 */
package com.dalrelix.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.viewpager.widget.ViewPager;

import com.dalrelix.shayari.images.R;
import com.dalrelix.wallpaper.storage.FavouriteDatabase;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {
    private final ArrayList<String> urls = ImageUrls.getImageUrls();

    /** Opens the viewer as a tap on the home grid does, with or without storage permission. */
    private static ViewImageActivity open(int position, boolean permission) {
        // The grant goes on the application before any activity starts, so every later permission
        // check sees it.
        if (permission) {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        MainActivity main = App.home();
        App.cell(main.findViewById(R.id.imagelist), position).performClick();
        // Idling lets the interstitial close so the held tap starts the viewer.
        shadowOf(Looper.getMainLooper()).idle();
        return App.next(main, ViewImageActivity.class);
    }

    private static ViewPager pager(ViewImageActivity viewer) {
        return viewer.findViewById(R.id.pager);
    }

    private static boolean showsIcon(ViewImageActivity viewer, int drawable) {
        ImageView icon = viewer.findViewById(R.id.favourite);
        // Compares the shown icon with a fresh decode of the resource; sameAs needs equal size,
        // config and pixels.
        return ((BitmapDrawable) icon.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(viewer.getResources(), drawable));
    }

    private static List<File> saved() {
        // listFiles gives null while the folder does not exist, as before the first save, so an
        // empty list is returned then.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Dalrelix Shayari").listFiles();
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    @Test
    public void pagerOpensAtTappedImageAndStepsOnePageWithinBounds() throws Exception {
        ViewImageActivity viewer = open(5, false);
        ViewPager pager = pager(viewer);
        assertEquals(5, pager.getCurrentItem());
        int colour = App.centreColour(viewer, urls.get(5));
        // The pager keeps several pages as children in no fixed order, so any child showing image
        // 5's colour counts.
        App.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (App.shows(pager.getChildAt(i).findViewById(R.id.imgcategory), colour)) return true;
            }
            return false;
        });
        viewer.findViewById(R.id.iconnext).performClick();
        assertEquals(6, pager.getCurrentItem());
        // Eight steps back from 6 would reach -2, but the pager stops at 0.
        for (int i = 0; i < 8; i++) viewer.findViewById(R.id.iconpre).performClick();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(153, false);
        // At the last index, 153, next stays put.
        viewer.findViewById(R.id.iconnext).performClick();
        assertEquals(153, pager.getCurrentItem());
    }

    @Test
    public void tapOnPageImageLoadsItAgain() {
        ViewImageActivity viewer = open(8, false);
        ViewPager pager = pager(viewer);
        // Frames and layout run first so the pages exist before the cache is cleared.
        App.settle(viewer);
        // An empty cache means any entry found below was put there by the taps.
        ImageLoader.getInstance().clearMemoryCache();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Every child is tapped, since it is not known which one is page 8.
            pager.getChildAt(i).findViewById(R.id.imgcategory).performClick();
        }
        // The loader keys memory entries by URL, then an underscore and the size, so a key
        // starting with image 8's URL shows it was loaded again.
        App.waitFor(() -> ImageLoader.getInstance().getMemoryCache().keys().stream()
                .anyMatch(key -> key.startsWith(urls.get(8) + "_")));
    }

    @Test
    public void favouriteTogglesStoredStateAndIconFollowsPage() {
        FavouriteDatabase favourites = new FavouriteDatabase(RuntimeEnvironment.getApplication());
        // Marked before the viewer opens, so the icon must reflect the stored state from the
        // start.
        favourites.addFavourite(urls.get(11));
        ViewImageActivity viewer = open(11, false);
        assertTrue("opened on a favourite", showsIcon(viewer, R.drawable.favorite));
        // Each tap flips the stored row and the icon together.
        viewer.findViewById(R.id.favourite).performClick();
        assertFalse(favourites.isFavourite(urls.get(11)));
        assertTrue(showsIcon(viewer, R.drawable.unfavourite));
        viewer.findViewById(R.id.favourite).performClick();
        assertTrue(favourites.isFavourite(urls.get(11)));
        assertTrue(showsIcon(viewer, R.drawable.favorite));
        viewer.findViewById(R.id.iconnext).performClick();
        // Image 12 is not marked, so the icon follows the page; stepping back shows the filled
        // icon for 11 again.
        assertTrue(showsIcon(viewer, R.drawable.unfavourite));
        viewer.findViewById(R.id.iconpre).performClick();
        assertTrue(showsIcon(viewer, R.drawable.favorite));
    }

    @Test
    public void downloadWritesFileAndAnnouncesItOnlyWithPermission() {
        ViewImageActivity denied = open(3, false);
        // before is counted ahead of the denied click, so before + 1 later also shows that the
        // denied click wrote nothing.
        int before = saved().size();
        denied.findViewById(R.id.imgsave).performClick();
        assertEquals("Permission is not granted", ShadowToast.getTextOfLatestToast());
        ViewImageActivity viewer = open(3, true);
        viewer.findViewById(R.id.imgsave).performClick();
        // The save finishes off the main thread; its success toast marks the end.
        App.waitFor(() -> "Image saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, saved().size());
        List<Intent> broadcasts = shadowOf(viewer.getApplication()).getBroadcastIntents();
        // The last broadcast asks the media scanner to index the new file, whose path must be one
        // of the saved files.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(saved().contains(new File(scan.getData().getPath())));
    }

    @Test
    public void shareWritesFileAndSendsItOnlyWithPermission() throws Exception {
        ViewImageActivity denied = open(3, false);
        int before = saved().size();
        denied.findViewById(R.id.imgshare).performClick();
        assertEquals("Permission is not granted", ShadowToast.getTextOfLatestToast());
        // Without the grant no chooser starts.
        assertNull(shadowOf(denied).getNextStartedActivity());
        ViewImageActivity viewer = open(3, true);
        viewer.findViewById(R.id.imgshare).performClick();
        // peek leaves the intent in place so it can be read below.
        App.waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        List<File> files = new ArrayList<>(saved());
        // The started intent is a chooser holding the send intent in EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(before + 1, files.size());
        // The last file by name is taken as the one just written, which holds only while names
        // sort in save order.
        files.sort(Comparator.comparing(File::getName));
        // The receiving app reads the written file through the stream's Uri.
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The bytes read through the Uri must equal the newest file, so the Uri points at what was
        // written.
        try (InputStream in = viewer.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(files.get(files.size() - 1).toPath()), in.readAllBytes());
        }
    }

    private static AlertDialog askWallpaper(ViewImageActivity viewer) {
        viewer.findViewById(R.id.setWallpaper).performClick();
        // The latest shown dialog is taken; the title check makes sure it is the wallpaper prompt.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Set Wallpaper", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void wallpaperIsSetOnlyAfterOk() {
        ViewImageActivity viewer = open(20, false);
        WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
        AlertDialog dialog = askWallpaper(viewer);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal finish; no system wallpaper has been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The first dialog was dismissed, so a new tap raises a new one.
        askWallpaper(viewer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Setting the wallpaper finishes off the main thread; its toast marks completion.
        App.waitFor(() -> "Wallpaper set Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void nativeAdFillsPlaceholderAndHidesMissingParts() {
        // AdLoader posts its test ad to the next looper turn, which the idle in open has already
        // run.
        ViewImageActivity viewer = open(0, false);
        ViewGroup placeholder = viewer.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, placeholder.getChildCount());
        View ad = placeholder.getChildAt(0);
        // The placeholder text hides once an ad fills the frame.
        assertEquals(View.GONE, ad.findViewById(R.id.txtplaceholder).getVisibility());
        TextView headline = ad.findViewById(R.id.ad_headline);
        TextView action = ad.findViewById(R.id.ad_call_to_action);
        assertFalse(headline.getText().toString().isEmpty());
        assertFalse(action.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, action.getVisibility());
        // The test ad has no icon, rating or advertiser: the icon is GONE, while stars and
        // advertiser are INVISIBLE and keep their space.
        assertEquals(View.GONE, ad.findViewById(R.id.ad_icon).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_stars).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_advertiser).getVisibility());
    }

    @Test
    public void upAndBackCloseTheViewer() {
        ViewImageActivity viewer = open(1, false);
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
        // A fresh viewer is opened for back, since the first is already finishing.
        ViewImageActivity again = open(1, false);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
