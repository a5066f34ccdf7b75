/*
 * Pause-button handler for SongListAdapter rows. When either adapter player is playing, it pauses
 * secondaryPlayer and swaps the current row back to its play button; otherwise the click changes
 * nothing.
 */
package app.ringtone.ui;

import android.view.View;

public class PlayPauseListener implements View.OnClickListener {
    public final SongListAdapter adapter;

    public PlayPauseListener(SongListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.player.isPlaying() || adapter.secondaryPlayer.isPlaying()) {
            adapter.secondaryPlayer.pause();
            adapter.currentHolder.pauseButton.setVisibility(View.GONE);
            adapter.currentHolder.playButton.setVisibility(View.VISIBLE);
        }
    }
}
