/*
 * Backs a grid with one cell per entry of paths, loading each image through Glide with a
 * placeholder. A tap passes the wallpaper at the same index to open. open hands local paths
 * straight to the listener. Web addresses are downloaded on a background thread, and the listener
 * is then called on the main thread with the saved file. The target folders are read from AppUtils
 * when the tap happens, so the folders in effect at that moment are used.
 */
package com.app.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.galsazo.ringtone.maker.caller.tone.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * One wallpaper thumbnail per entry of paths (WallpaperLists.thumbnails). A tap opens the entry of WallpaperLists.wallpapers at
 * the same position; a web address is first saved into the category's Big folder (and its
 * thumbnail into the Small folder), so the listener always gets a local file.
 */
public class WallpaperAdapter extends BaseAdapter {

    public Context context;
    public int layoutRes;
    public ArrayList<String> paths;
    public WallpaperClickListener listener;

    public WallpaperAdapter(Context context, int layoutRes, ArrayList<String> paths, WallpaperClickListener listener) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.paths = paths;
        this.listener = listener;
    }

    // The wallpaper server's address, from the app's settings, followed by path
    public static String getBaseUrl(String path) {
        return MyApplication.instance.getString(R.string.wallpaper_server_url) + path;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates and loads a fresh cell; the
        // annotation silences the lint check about this.
        View cell = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        ImageView thumbnail = cell.findViewById(R.id.imgWallpaper);
        Glide.with(context).load(paths.get(position)).placeholder(R.drawable.imgview_not).into(thumbnail);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time, so WallpaperLists.wallpapers must have an
                // entry at every position of paths.
                open(WallpaperLists.wallpapers.get(position), paths.get(position));
            }
        });
        return cell;
    }

    public void open(final String path, final String thumbnailPath) {
        // Any path starting with http, including https, counts as a web address; anything else is
        // opened as given.
        if (!path.startsWith("http")) {
            listener.openWallpaper(path);
            return;
        }
        // The file name is the text after the last slash, so two addresses ending in the same name
        // share one saved file, and the later download overwrites it.
        final String name = path.substring(path.lastIndexOf('/') + 1);
        final File big = new File(AppUtils.bigFolder, name);
        final File small = new File(AppUtils.smallFolder, name);
        // Network I/O is not allowed on the main thread, so each tap on a web wallpaper starts its
        // own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    save(path, big);
                    save(thumbnailPath, small);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The callback is posted to the main looper so the listener can work with views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.openWallpaper(big.getAbsolutePath());
                    }
                });
            }
        }).start();
    }

    public static void save(String address, File file) throws Exception {
        // Creates any missing folders first; a folder that cannot be made surfaces as the
        // exception from FileOutputStream.
        file.getParentFile().mkdirs();
        // Both streams close on exit even when copying fails, which can leave a partly written
        // file.
        try (InputStream in = new URL(address).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
