/*
 * Plays one saved recording from a SavedRingtonesAdapter row. It resets the previously current
 * row, releases the old preview player, makes this row current, and then prepares and starts a
 * fresh MediaPlayer on the row's path, sharing the adapter's player, previewPlayer, currentHolder
 * and selectedFile fields with its other listeners.
 */
package app.ringtone.ui;

import android.media.MediaPlayer;
import android.view.View;

public class RecordingPlayClickListener implements View.OnClickListener {
    public final SavedRingtonesAdapter adapter;
    public final SavedRingtonesAdapter.SongViewHolder holder;
    public final int position;

    public RecordingPlayClickListener(SavedRingtonesAdapter adapter, SavedRingtonesAdapter.SongViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.player = new MediaPlayer();
        // Only a switch to a different row resets the old row's buttons; clicking the same row
        // again leaves them and restarts playback from the beginning below.
        if (adapter.currentHolder != null && adapter.currentHolder != holder) {
            adapter.currentHolder.pauseButton.setVisibility(View.GONE);
            adapter.currentHolder.playButton.setVisibility(View.VISIBLE);
            if (adapter.previewPlayer != null) {
                if (adapter.previewPlayer.isPlaying()) {
                    try {
                        adapter.previewPlayer.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The earlier player, stopped above or paused, is released before it is replaced.
        if (adapter.previewPlayer != null) {
            adapter.previewPlayer.release();
        }
        adapter.currentHolder = holder;
        // Both fields now point at the same player, so RecordingPauseListener's
        // previewPlayer.pause() acts on the file started here.
        adapter.previewPlayer = adapter.player;
        try {
            String filename = adapter.songPaths.get(position).substring(adapter.songPaths.get(position).lastIndexOf("/") + 1);
            adapter.selectedFile = adapter.songPaths.get(position);
            adapter.player.setDataSource(adapter.songPaths.get(position));
            // prepare() is synchronous, so a missing or unreadable file throws here. The row then
            // keeps its play button, because the button swap comes after start().
            adapter.player.prepare();
            adapter.player.start();
            holder.playButton.setVisibility(View.GONE);
            holder.pauseButton.setVisibility(View.VISIBLE);
            adapter.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    holder.playButton.setVisibility(View.VISIBLE);
                    holder.pauseButton.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
