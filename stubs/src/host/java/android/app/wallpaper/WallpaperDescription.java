package android.app.wallpaper;

/**
 * Stand-in for an Android 16 class that Robolectric 4.18.1's wallpaper shadow names in its
 * methods. SDK 35's android-all lacks it, so WallpaperManager could not load under Robolectric
 * without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
