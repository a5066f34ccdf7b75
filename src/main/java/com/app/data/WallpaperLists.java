/*
 * Both lists are static and start empty, so their contents last for the life of the process;
 * WallpaperAdapter reads wallpapers at the index of the tapped cell.
 */
package com.app.data;

import java.util.ArrayList;

/** The wallpaper grid's two parallel lists: thumbnails (what a cell shows) and wallpapers (what a tap opens). */
public class WallpaperLists {

    public static ArrayList<String> thumbnails = new ArrayList<>();
    public static ArrayList<String> wallpapers = new ArrayList<>();
}
