/*
 * Opens SongPlayActivity for the tapped row and passes the row's name as the "Name_File" extra.
 * When MyApplication.savedNamesOpen is 1, the current screen is then closed.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.galsazo.ringtone.maker.caller.tone.SongPlayActivity;

public class PlayClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;

    public PlayClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(
                new Intent(adapter.context, SongPlayActivity.class)
                        .putExtra("Name_File", adapter.files.get(this.position).toString())
        );
        // The cast needs the adapter's context to be an Activity. This branch fails with a
        // ClassCastException otherwise.
        if (MyApplication.savedNamesOpen == 1) {
            ((Activity) adapter.context).finish();
        }
    }
}
