/*
 * Starts the RingtoneConformPopUp activity for one saved recording. It passes the row's full path
 * as the song_path extra after storing that path as the adapter's selectedFile.
 */
package app.ringtone.ui;

import android.content.Intent;
import android.view.View;

import com.galsazo.ringtone.maker.caller.tone.RingtoneConformPopUp;

public class RecordingSetRingtoneListener implements View.OnClickListener {
    public final int position;
    public final SavedRingtonesAdapter adapter;

    public RecordingSetRingtoneListener(SavedRingtonesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Setting selectedFile first keeps the adapter's record of the chosen file equal to what
        // the pop-up receives.
        adapter.selectedFile = adapter.songPaths.get(position);
        String filename = adapter.songPaths.get(position).substring(adapter.songPaths.get(position).lastIndexOf("/") + 1);

        Intent intent = new Intent(adapter.context, RingtoneConformPopUp.class);
        intent.putExtra("song_path", adapter.selectedFile);
        adapter.context.startActivity(intent);
    }
}
