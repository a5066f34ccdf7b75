/*
 * Pause-button handler for SavedRingtonesAdapter rows. If player or previewPlayer is playing,
 * previewPlayer is paused and the current row shows its play button again; otherwise nothing
 * changes.
 */
package app.ringtone.ui;

import android.view.View;

public class RecordingPauseListener implements View.OnClickListener {
    public final SavedRingtonesAdapter adapter;

    public RecordingPauseListener(SavedRingtonesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.player.isPlaying() || adapter.previewPlayer.isPlaying()) {
            adapter.previewPlayer.pause();
            adapter.currentHolder.pauseButton.setVisibility(View.GONE);
            adapter.currentHolder.playButton.setVisibility(View.VISIBLE);
        }
    }
}
