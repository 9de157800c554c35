package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its method signatures, so on
 * SDK 35 (android-all has no such class) WallpaperManager fails to initialise with NoClassDefFoundError.
 * This empty class lets the shadow load; SDK 35 code never creates one.
 */
public final class WallpaperDescription {
}
