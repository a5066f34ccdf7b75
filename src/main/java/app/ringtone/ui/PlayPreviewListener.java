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
        SongListAdapter adapter = owner;
        // A new MediaPlayer is created on every tap. secondaryPlayer remembers the last started
        // one so it can be stopped when another row is tapped, and released once replaced.
        adapter.player = new MediaPlayer();
        SongListAdapter.SongViewHolder currentHolder = adapter.currentHolder;
        if (currentHolder != null) {
            // When a different row is tapped, the previous row's buttons reset and its player
            // stops if still playing. Tapping the same row skips this.
            if (currentHolder != holder) {
                currentHolder.pauseButton.setVisibility(View.GONE);
                owner.currentHolder.playButton.setVisibility(View.VISIBLE);
                MediaPlayer mediaPlayer = owner.secondaryPlayer;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    try {
                        owner.secondaryPlayer.stop();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        SongListAdapter a2 = owner;
        if (a2.secondaryPlayer != null) {
            a2.secondaryPlayer.release();
        }
        a2.currentHolder = holder;
        a2.secondaryPlayer = a2.player;
        try {
            a2.songPaths.get(position).substring(owner.songPaths.get(position).lastIndexOf("/") + 1);
            owner.path = owner.songPaths.get(position);
            // Any failure in setting the source, preparing or starting is only logged. In that
            // case the buttons keep their current state.
            owner.player.setDataSource(owner.songPaths.get(position));
            owner.player.prepare();
            adapter.player.start();
            holder.playButton.setVisibility(View.GONE);
            holder.pauseButton.setVisibility(View.VISIBLE);
            // When playback ends, this row shows play again.
            adapter.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
