/*
 * Opens the ringtone editor for one row of a SongListAdapter. On click, it turns that row's path
 * into an edit intent, addresses the intent to the editor activity by class name within the
 * adapter's context, and starts it.
 */
package app.ringtone.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public class EditRingtoneClickListener implements View.OnClickListener {
    public final int position;
    public final SongListAdapter adapter;

    public EditRingtoneClickListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Uri.parse on a bare file path yields a URI that carries just that path, with no scheme.
        Intent intent = new Intent(android.content.Intent.ACTION_EDIT, Uri.parse(this.adapter.songPaths.get(this.position)));
        // Fails with a NullPointerException, before any intent is started, when the adapter's
        // selectActivity is null.
        Objects.requireNonNull(adapter.selectActivity);
        intent.putExtra("was_get_content_intent", false);
        intent.setClassName(this.adapter.context, "com.galsazo.ringtone.maker.caller.tone.callersetringtone.RingdroidEditActivity");
        intent.setAction(android.content.Intent.ACTION_EDIT);
        this.adapter.context.startActivity(intent);
    }
}
