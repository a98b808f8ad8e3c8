// Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
// signatures, and SDK 35's android-all lacks it, so WallpaperManager cannot load under the test
// host without it. The app never uses it.
package android.app.wallpaper;

/**
 * Declares no members and cannot be subclassed; only the name has to resolve.
 */
public final class WallpaperDescription {
}
