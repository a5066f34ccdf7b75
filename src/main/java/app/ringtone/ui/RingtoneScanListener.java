/*
 * Called when the media scanner finishes with a tone file. It sets the scanned file as both the
 * default alarm and the default ringtone, showing a Toast after each change.
 * setActualDefaultRingtoneUri needs the write-settings permission. Only the ringtone calls are
 * wrapped in a try, so an exception from an alarm call propagates out of this callback.
 */
package app.ringtone.ui;

import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import com.galsazo.ringtone.maker.caller.tone.SongPlayActivity;

import java.io.File;

public class RingtoneScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * This activity is the context for the settings writes and the thread that the Toasts are
     * posted to.
     */
    public final SongPlayActivity activity;

    public RingtoneScanListener(SongPlayActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Printed before any check is made, so a null path or uri appears as "null".
        System.out.println("Ringtone file "+ path +" was scanned seccessfully: "+uri);
        // With a non-empty path, the scanned Uri is used, and a scan that gave none leaves both
        // tones as they were. Otherwise both tones fall back to a Uri built from the default
        // ringtone's path.
        if(path!=null && !path.isEmpty()) {
            if (uri == null) {
                return;
            }
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM, uri);
            // The scanner can call back off the main thread, so Toasts are posted with
            // runOnUiThread; when both settings succeed, two identical Toasts appear.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "Tone changed successfully.", Toast.LENGTH_SHORT).show();
                }
            });
            try {
                RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "Tone changed successfully.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            catch (Throwable t){System.out.println(t);}
        }
        else{
            // The fallback Uri takes the path of Settings.System.DEFAULT_RINGTONE_URI, makes it an
            // absolute file path, and then asks MediaStore.Audio.Media for the matching content
            // Uri.
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM, MediaStore.Audio.Media.getContentUriForPath(new File(Settings.System.DEFAULT_RINGTONE_URI.getPath()).getAbsolutePath()));
            try {
                RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.Media.getContentUriForPath(new File(Settings.System.DEFAULT_RINGTONE_URI.getPath()).getAbsolutePath()));
            }
            catch (Throwable t){System.out.println(t);}
        }
    }
}
