/*
 * Confirmation screen that makes the file passed in the "song_path" extra the default phone
 * ringtone. Two of its views set the ringtone and two close the screen. setAsRingtone needs the
 * write-settings grant; if the grant is missing, it opens the system settings screen with request
 * code 5, and onActivityResult then either sets the ringtone or asks again in a dialog. The
 * ringtone is applied in the media scanner's callback, after the toast and finish.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.ui.WriteSettingsDialogListener;
import app.ringtone.ui.ConformPopUpDismissListener;

import java.io.File;

public class RingtoneConformPopUp extends AppCompatActivity {
    public TextView playPauseText;
    public TextView closeText;
    public RelativeLayout setRingtoneRow;
    public RelativeLayout cancelRow;
    /**
     * Read from the intent on each set click and kept in this field so onActivityResult can retry
     * the same file after returning from settings.
     */
    public String selectedSongPath;

    /**
     * Asks the media scanner to index filePath, and sets the ringtone later in the scan callback,
     * so callers show their success toast before the ringtone has actually been set. Without the
     * write-settings grant it asks for it instead (request code 5) and returns false.
     */
    public boolean setAsRingtone(String filePath) {
        // The grant is checked only on API 23 and later; older versions go straight to the scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    .setData(Uri.parse("package:" + getPackageName())), 5);
            return false;
        }

        // No MIME types are passed, so the scanner works out the type from the file itself.
        MediaScannerConnection.scanFile(this,
                new String[]{filePath},null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        System.out.println("Ringtone file "+path+" was scanned seccessfully: "+uri);
                        // With a scanned path, the scanner's content URI is used; a scan that
                        // gave none leaves the ringtone as it was. Any Throwable from the
                        // settings write is discarded.
                        if (path != null && !path.isEmpty()) {
                            try {
                                if (uri != null) {
                                    RingtoneManager.setActualDefaultRingtoneUri(RingtoneConformPopUp.this, RingtoneManager.TYPE_RINGTONE, uri);
                                }
                            } catch (Throwable th) {
                            }
                        } else {
                            // Falls back to the content URI derived from the path of the system
                            // default-ringtone URI; unlike the branch above, a Throwable here is
                            // not caught.
                            RingtoneManager.setActualDefaultRingtoneUri(RingtoneConformPopUp.this, RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.Media.getContentUriForPath(new File(Settings.System.DEFAULT_RINGTONE_URI.getPath()).getAbsolutePath()));
                        }
                    }
                });
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode,
                data);

        switch (requestCode) {
            // Matches the request code that setAsRingtone uses when it opens the write-settings
            // screen.
            case 5:
                // Handle the permission request info

                // The settings screen reports no result, so the grant itself decides.
                if (Settings.System.canWrite(this)) {
                    // The return value is not checked because the grant was just confirmed, so the
                    // scan path is taken.
                    setAsRingtone(selectedSongPath);
                    Toast.makeText(this,"Ringtone has been set successfully : "
                                    + selectedSongPath.substring(selectedSongPath.lastIndexOf("/")+1)
                            , Toast.LENGTH_SHORT).show();

                    finish();

                } else {
                    // Without the grant, the dialog asks again. Each of its buttons gets a
                    // listener holding this activity.
                    if (!Settings.System.canWrite(this)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("This permission is required to set ringtone..");
                        builder.setTitle("Permission needed");
                        builder.setPositiveButton(getString(R.string.ok),
                                new WriteSettingsDialogListener(this));
                        builder.setNegativeButton(getString(R.string.cancel),
                                new ConformPopUpDismissListener(this));
                        AlertDialog alert = builder.create();
                        alert.show();

                    }

                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.makasdefultrinhtone);

        playPauseText = findViewById(R.id.imgPLayPause);
        closeText = findViewById(R.id.txtpaly);
        setRingtoneRow = findViewById(R.id.setpalyre);
        cancelRow = findViewById(R.id.setrington);

        //select this song as ringtone
        playPauseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent selectedSongPathIntent = getIntent();
                selectedSongPath = selectedSongPathIntent.getStringExtra("song_path");

                // False means the settings screen was opened; the toast and finish are then left
                // to onActivityResult.
                if (!setAsRingtone(selectedSongPath)) {
                    return;
                }
                Toast.makeText(RingtoneConformPopUp.this,
                        "Ringtone has been set successfully : "
                        + selectedSongPath.substring(selectedSongPath.lastIndexOf("/")+1)
                        , Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        //Cancel the pop-up page
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //select this song as ringtone
        setRingtoneRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent selectedSongPathIntent = getIntent();
                selectedSongPath = selectedSongPathIntent.getStringExtra("song_path");

                // Same flow as the first set button: read the extra, set, toast, finish.
                if (!setAsRingtone(selectedSongPath)) {
                    return;
                }
                Toast.makeText(RingtoneConformPopUp.this,
                        "Ringtone has been set successfully : "
                                + selectedSongPath.substring(selectedSongPath.lastIndexOf("/")+1)
                        , Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        //Cancel the pop-up page
        cancelRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
