/*
 * Lists audio files by path in a RecyclerView. Each row shows the name after the last slash and an
 * mm:ss duration read from the file's metadata, and it gets separate listener objects for play,
 * pause, edit and set-as-ringtone. The public player, secondaryPlayer, currentHolder and path
 * fields are state that those listeners read and replace, and stopPlayer tears down
 * secondaryPlayer.
 */
package app.ringtone.ui;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsazo.ringtone.maker.caller.tone.R;
import com.galsazo.ringtone.maker.caller.tone.callersetringtone.RingdroidSelectActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongViewHolder> {

    public Context context;
    /**
     * PlayPauseListener and stopPlayer only read whether this player is playing; every pause, stop
     * and release in these files goes to secondaryPlayer.
     */
    public MediaPlayer player;
    public MediaPlayer secondaryPlayer;
    public RingdroidSelectActivity selectActivity = new RingdroidSelectActivity();
    public SongViewHolder currentHolder;
    public String path;
    public LayoutInflater inflater;
    public List<String> songPaths;

    // data is passed into the constructor
    public SongListAdapter(Context context, List<String> songPaths) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.songPaths = songPaths;
    }

    // inflates the row layout from xml when needed
    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item, parent, false);
        return new SongViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(SongViewHolder holder, final int position) {

        //Extract only song name
        holder.titleView.setText(songPaths.get(position).substring(songPaths.get(position).lastIndexOf("/") + 1));

        //Fetch duration of the song

        try {
            // getDuration can return "0", null or the metadata text. Only a non-empty, all-digit
            // string is formatted, so null leaves the duration view as it was and the fallback "0"
            // shows 00:00.
            String duration = getDuration(songPaths.get(position));
            if (duration != null && !duration.equals("") && duration.matches("^\\d+$")) {
                // Milliseconds become minutes and seconds within the hour. For example, 185000
                // gives 185 s, shown as 03:05, while 3725000 gives 3725 s, shown as 02:05, because
                // whole hours are dropped.
                holder.durationView.setText(padTime((Integer.parseInt(duration) / 1000) % 3600 / 60) + ":" + padTime((Integer.parseInt(duration) / 1000) % 60));
            }
        } catch (IOException e) {
            // getDuration catches failures of its own reads, so what lands here comes from its
            // cleanup in finally.
            e.printStackTrace();
        }

        //play icon click listener
        holder.playButton.setOnClickListener(new PlayPreviewListener(this, holder, position));

        //pause icon click listener
        holder.pauseButton.setOnClickListener(new PlayPauseListener(this));

        // Edit icon click listener
        holder.cutButton.setOnClickListener(new EditRingtoneClickListener(this, position));

        // allows clicks events to be caught
        holder.setButton.setOnClickListener(new SetRingtoneClickListener(this, position));
    }

    public FileInputStream dataStream;

    /**
     * Reads the duration metadata, in milliseconds as text, through the file descriptor of an
     * opened stream. The retriever is released and the stream closed in finally, even when reading
     * fails.
     */
    public String getDuration(String filepath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration = "0";
        try {
            dataStream = new FileInputStream(filepath);

            retriever.setDataSource(dataStream.getFD());

            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            retriever.release();
            if (dataStream != null) {
                dataStream.close();
            }
        }
        return duration;
    }

    /**
     * Pads a non-negative count to two digits: 0 gives 00, 7 gives 07 and 42 gives 42.
     */
    public static String padTime(int time) {
        if (time == 0) {
            return "00";
        } else if (time / 10 == 0) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }
    }

    /**
     * With isFinish true and a player playing, stops, resets and releases secondaryPlayer, clears
     * the field and restores the current row's play button. With isFinish false it does nothing.
     */
    public void stopPlayer(boolean isFinish) {
        if(isFinish) {
            try {
                if (player != null || secondaryPlayer != null) {
                    if (player.isPlaying() || secondaryPlayer.isPlaying()) {
                        secondaryPlayer.stop();
                        secondaryPlayer.reset();
                        secondaryPlayer.release();
                        secondaryPlayer = null;
                        currentHolder.pauseButton.setVisibility(View.GONE);
                        currentHolder.playButton.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // Any exception inside is printed and swallowed, so callers never see a failure
                // from this teardown.
                e.printStackTrace();
            }
        }
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView playButton;
        public ImageView pauseButton;
        public TextView setButton;
        public ImageView cutButton;
        public TextView durationView;

        public SongViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_songs_row);
            playButton = (ImageView) itemView.findViewById(R.id.play);
            pauseButton = (ImageView) itemView.findViewById(R.id.pause);
            setButton = (TextView) itemView.findViewById(R.id.tv_set_ringtone);
            cutButton = (ImageView) itemView.findViewById(R.id.tv_cut_ringtone);
            durationView = (TextView) itemView.findViewById(R.id.mp3_duration);

            // The cut button is forced visible in every row, whatever the layout file sets.
            cutButton.setVisibility(View.VISIBLE);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return songPaths.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position is its own view type, so holders are never recycled between different
        // positions.
        return position;
    }
}
