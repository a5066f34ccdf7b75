/*
 * Adapter that shows a list of saved tone names, one row per entry in files, using each entry's
 * toString as the title. Each bind gives the row's views four listeners that carry the adapter and
 * row position. The title area opens playback, the play button starts SongPlayActivity and the
 * delete button opens a confirmation dialog.
 */
package app.ringtone.ui;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsazo.ringtone.maker.caller.tone.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Replaced by the list passed to the constructor. That list is then shared with the caller,
     * not copied.
     */
    public List<Object> files = new ArrayList<>();
    public LayoutInflater inflater;
    public String subtitle = null;

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type, so RecyclerView only reuses a holder for the
        // same position.
        return position;
    }

    /**
     * The adapter keeps both the context and an inflater from it: the inflater builds rows, and
     * the context is used by the listeners to start activities and build dialogs.
     */
    public FileListAdapter(Context ctx, ArrayList<Object> photosStrings) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.subtitle = subtitle;
        this.files = photosStrings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(this.inflater.inflate(R.layout.fragment_latest_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleView.setText(this.files.get(position).toString());
        viewHolder.playLayout.setOnClickListener(new SongPlayClickListener(this, position));
        viewHolder.titleView.setOnClickListener(new SongPlayTapListener(this, position));
        viewHolder.playButton.setOnClickListener(new PlayClickListener(this, position));
        // The delete button is hidden when a file exists at the path built on this line. Otherwise
        // it keeps whatever visibility the inflated layout gives it.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "mynameringtonemaker/" + this.files.get(position).toString());
        if (file.exists()) {
            viewHolder.deleteButton.setVisibility(View.GONE);
        }
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
    }

    /**
     * Caches the four row views looked up once from fragment_latest_list, so binding does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView deleteButton;
        public ImageView playButton;
        public LinearLayout playLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.text_m);
            this.playButton = (ImageView) itemView.findViewById(R.id.play_m);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.delete_m);
            this.playLayout = (LinearLayout) itemView.findViewById(R.id.linear_play);
        }
    }
}
