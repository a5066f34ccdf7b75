/*
 * A fake media store content provider, registered under the media authority, keeps inserted rows
 * in a list and answers queries from them, so the app's inserts, path lookups and file opens work
 * off-device. addAudio also records a duration for the path and teaches Robolectric's metadata
 * retriever to map a file descriptor back to its path. The nested Scanner shadow makes
 * MediaScannerConnection.scanFile insert into whichever provider is registered. Row ids are list
 * positions counting from 1, and setting full makes every insert return null.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** The device's media store, as the host provides it: rows of audio files kept in memory. */
public class MediaStoreProvider extends ContentProvider {

    /**
     * Rows hold the inserted values plus _ID; contents records each file handed out by openFile,
     * in order.
     */
    public final List<ContentValues> rows = new ArrayList<>();
    public final List<File> contents = new ArrayList<>();
    // A full storage: nothing more can be added
    public boolean full;

    public static MediaStoreProvider register() {
        // setupContentProvider creates the provider and registers it for the authority, so
        // resolver calls on media URIs reach this instance.
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    // An audio file on the device: a row here, and its length as the media framework reads it
    public void addAudio(String path, long durationMillis) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, path);
        // Goes through insert, so a full store also refuses added audio, and the row gets the next
        // id.
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(durationMillis));
        // a file opened by descriptor is known by its path
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                java.lang.reflect.Field number = java.io.FileDescriptor.class.getDeclaredField("fd");
                number.setAccessible(true);
                return java.nio.file.Files.readSymbolicLink(java.nio.file.Paths.get("/proc/self/fd/" + number.getInt(fd))).toString();
            } catch (Exception e) {
                return fd.toString();
            }
        });
    }

    /** The device's media scanner: a scanned file gets a row, and the caller its address. */
    @Implements(android.media.MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(android.content.Context context, String[] paths, String[] mimeTypes,
                                       android.media.MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                ContentValues row = new ContentValues();
                row.put(MediaStore.MediaColumns.DATA, path);
                // Inserts through the caller's resolver, so rows land in the registered provider
                // and respect full; a null URI from a full store is passed to the callback as is.
                Uri uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
                if (callback != null) {
                    callback.onScanCompleted(path, uri);
                }
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // With no projection, only the DATA column is returned.
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : rows) {
            // the one selection the app makes: a file by its path
            if (args != null && !args[0].equals(row.getAsString(MediaStore.MediaColumns.DATA))) {
                continue;
            }
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (full) {
            return null;
        }
        ContentValues row = new ContentValues(values);
        // The first insert gets _ID 1 and URI .../audio/media/1, the second gets 2; delete never
        // removes rows, so ids are not reused.
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        rows.add(row);
        // The returned URI is always under the external audio table, whatever URI was passed in.
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, rows.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // Every open, whatever the URI, gets a new cache file (media0, media1, ...), so each write
        // stays separate and can be read back through contents.
        File file = new File(getContext().getCacheDir(), "media" + contents.size());
        contents.add(file);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Deleting and updating change nothing and report zero rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
