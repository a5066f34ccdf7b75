/*
 * Binds each path in songPaths to a row of list_item_save_ring. The title comes from the path and
 * the duration from the file's metadata, which is read again every time a row is bound. Three
 * click listeners receive this adapter, and two of them also receive the row's position.
 * getItemViewType returns the position, so a holder is reused only at the position it was created
 * for.
 */
package app.ringtone.ui;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galsazo.ringtone.maker.caller.tone.R;
import com.galsazo.ringtone.maker.caller.tone.callersetringtone.RingdroidSelectActivity;

import java.io.IOException;
import java.util.List;

/**
 * Shows one row per audio path, with title, duration, play, pause and set-ringtone controls.
 */
public  class  SavedRingtonesAdapter extends RecyclerView.Adapter<SavedRingtonesAdapter.SongViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public String selectedFile;
    public List<String> songPaths;
    public MediaPlayer player,previewPlayer;


    public SongViewHolder currentHolder;



    public SavedRingtonesAdapter(Context context, List<String> songPaths,String file_name){
        new RingdroidSelectActivity();
        this.context = context;
        // The inflater is taken once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
        this.songPaths = songPaths;
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating with attach set to false, because the RecyclerView adds the row itself; i here
        // is the view type, which equals the position.
        View view = inflater.inflate(R.layout.list_item_save_ring, parent, false);
        SavedRingtonesAdapter.SongViewHolder holder = new SavedRingtonesAdapter.SongViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SavedRingtonesAdapter.SongViewHolder holder, final int position) {
        // The title is the text after the last slash, so "/music/a.mp3" shows "a.mp3". A path with
        // no slash shows whole, because lastIndexOf gives -1 and substring starts at 0.
        holder.titleView.setText(songPaths.get(position).substring(songPaths.get(position).lastIndexOf("/") + 1));

        if(songPaths.get(position)!=null) {
            // an unreadable duration leaves the duration text unchanged
            try{
                holder.durationView.setText((getduration(songPaths.get(position))));
            }
            catch (Exception e){

            }

            // Each listener keeps the position it was bound with, so rows must be rebound whenever
            // the list changes.
            holder.playButton.setOnClickListener(new RecordingPlayClickListener(this, holder, position));
            // The pause listener receives only the adapter and no position, so it can act only on
            // state the adapter holds.
            holder.pauseButton.setOnClickListener(new RecordingPauseListener(this));
            holder.setRingtoneView.setOnClickListener(new RecordingSetRingtoneListener(this, position));

        }
    }

    /**
     * Formats the duration as mm:ss and drops whole hours. For example, 3725000 ms becomes 3725 s,
     * which shows as "02:05".
     */
    private String getduration(String path) {
        int time;
        Uri uri = Uri.parse(path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration;
        try {
            retriever.setDataSource(context, uri);
            //get the duration in milliseconds
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            // The toast appears once per failed bind, so a broken file shows it again every time
            // its row is rebound.
            Toast.makeText(context, "empty audio file in the list", Toast.LENGTH_SHORT).show();
            duration = null;
        } finally {
            try {
                // The release call sits in finally, so the retriever is freed whether or not the
                // read worked.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        // A failed read leaves duration null and parseInt throws, so the caller's catch leaves the
        // old text in place.
        time=Integer.parseInt(duration);
        // Integer division truncates, so 125999 ms becomes 125 s, which shows as "02:05".
        time/=1000;
        // time%3600/60 gives the minutes within the hour and time%60 gives the seconds, so both
        // parts stay between 0 and 59.
        return padTime(time%3600/60)+":"+padTime(time%60);

    }

    /**
     * Pads to two digits: 0 becomes "00", 7 becomes "07" and 42 stays "42".
     */
    public static String padTime(int time) {
        // Values of 100 or more come back unpadded with all their digits; the duration code only
        // passes values from 0 to 59.
        if(time==0)return "00";
        if(time/10==0) return "0"+String.valueOf(time);
        return String.valueOf(time);
    }

    @Override
    public int getItemCount() {
        return songPaths.size();
    }

    /**
     * Holds the row views, looked up once from list_item_save_ring.
     */
    public class SongViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView,setRingtoneView,durationView;
        public ImageView playButton,pauseButton;

        public SongViewHolder(View itemView) {
            super(itemView);
            titleView =  itemView.findViewById(R.id.tv_songs_row);

            playButton =  itemView.findViewById(R.id.play);
            pauseButton = itemView.findViewById(R.id.pause);
            setRingtoneView =itemView.findViewById(R.id.tv_set_ringtone);
            durationView=itemView.findViewById(R.id.mp3_duration);

        }
    }

    /**
     * Returning the position makes each row its own view type, so onCreateViewHolder runs once for
     * every position that has not been seen yet instead of reusing holders across rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
