package android.app.wallpaper;

/**
 * Test class path only: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class
 * in its methods, so loading the shadow on SDK 35 (which lacks it) fails. Nothing uses it.
 */
public final class WallpaperDescription {
}
