/*
 * Opens SongPlayActivity for one row of a FileListAdapter, passing that row's file as a string in
 * the "Name_File" extra. It also finishes the list screen when MyApplication.savedNamesOpen is 1.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.galsazo.ringtone.maker.caller.tone.SongPlayActivity;

public class SongPlayClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;

    public SongPlayClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, SongPlayActivity.class).putExtra("Name_File", adapter.files.get(position).toString()));
        // position is fixed at construction, and the cast requires adapter.context to be an
        // Activity.
        if (MyApplication.savedNamesOpen == 1) {
            ((Activity) adapter.context).finish();
        }
    }
}
