/*
 * Opens SongPlayActivity for a LatestListAdapter row, passing the row item's toString as the
 * "Name_File" extra so the player screen knows which file to load.
 */
package app.ringtone.ui;

import android.content.Intent;
import android.view.View;

import com.galsazo.ringtone.maker.caller.tone.SongPlayActivity;

public class SongPlayListener implements View.OnClickListener {
    public final LatestListAdapter adapter;
    public final int position;

    public SongPlayListener(LatestListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, SongPlayActivity.class).putExtra("Name_File", adapter.items.get(position).toString()));
    }
}
