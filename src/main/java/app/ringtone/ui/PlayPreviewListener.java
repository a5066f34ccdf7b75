/*
 * Plays a preview of one song row, so that only one row plays at a time. If another row was
 * current, its pause and play buttons are reset and its player is stopped. The old player is then
 * released, this holder becomes current, and the song at songPaths[position] is prepared and
 * started. The buttons flip back when playback completes.
 */
package app.ringtone.ui;

import android.media.MediaPlayer;
import android.view.View;

public class PlayPreviewListener implements View.OnClickListener {
    public final SongListAdapter owner;
    public final SongListAdapter.SongViewHolder holder;
    public final int position;

    public PlayPreviewListener(SongListAdapter owner, SongListAdapter.SongViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A new MediaPlayer is created on every tap. secondaryPlayer remembers the last started
        // one so it can be stopped when another row is tapped, and released once replaced.
        owner.player = new MediaPlayer();
        // The previous player is stopped only when a different row was current. Tapping the same
        // row skips the stop and goes straight to the release below.
        if (owner.currentHolder != null) {
            if (owner.currentHolder != holder) {
                owner.currentHolder.pauseButton.setVisibility(View.GONE);
                owner.currentHolder.playButton.setVisibility(View.VISIBLE);
                if (owner.secondaryPlayer != null && owner.secondaryPlayer.isPlaying()) {
                    try {
                        owner.secondaryPlayer.stop();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        if (owner.secondaryPlayer != null) {
            owner.secondaryPlayer.release();
        }
        owner.currentHolder = holder;
        // The new player becomes secondaryPlayer before it is prepared, so even a failed start is
        // released on the next tap.
        owner.secondaryPlayer = owner.player;
        try {
            // An invalid position, data source or prepare failure is caught below. In that case
            // the button swap never runs and the row keeps showing its play button.
            owner.path = owner.songPaths.get(position);
            owner.player.setDataSource(owner.songPaths.get(position));
            // prepare is synchronous, so the file is loaded on the calling thread before start.
            owner.player.prepare();
            owner.player.start();
            holder.playButton.setVisibility(View.GONE);
            holder.pauseButton.setVisibility(View.VISIBLE);
            owner.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    holder.playButton.setVisibility(View.VISIBLE);
                    holder.pauseButton.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
