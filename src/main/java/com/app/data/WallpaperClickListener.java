/*
 * Receives the local file path of the wallpaper that a grid cell opened.
 */
package com.app.data;

public interface WallpaperClickListener {
    void openWallpaper(String path);
}
