/*
 * Shows a list of arbitrary objects in a RecyclerView, one row per item. Each row's text comes
 * from the item's toString(), and a click on the row's play area goes to a SongPlayListener that
 * receives this adapter and the row position.
 */
package app.ringtone.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsazo.ringtone.maker.caller.tone.R;

import java.util.ArrayList;
import java.util.List;

public class LatestListAdapter extends RecyclerView.Adapter<LatestListAdapter.LatestViewHolder> {

    public Context context;
    public LayoutInflater inflater;

    public String label = null;
    /**
     * Overwritten by the constructor with the caller's own list, so getItemCount and binding see
     * the caller's later changes to it.
     */
    public List<Object> items = new ArrayList<Object>();

    // data is passed into the constructor
    public LatestListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.label = label;
        this.items = items;
    }

    // inflates the row layout from xml when needed
    @Override
    public LatestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_latest_list, parent, false);
        return new LatestViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(LatestViewHolder holder, final int position) {

        // Any object type works here, because only its toString() result is shown.
        holder.itemText.setText(items.get(position).toString());

        // allows clicks events to be caught
        holder.playLayout.setOnClickListener(new SongPlayListener(this, position));
    }


    /**
     * Looks up each row's views once when the row is inflated, so binding needs no further
     * findViewById calls.
     */
    public class LatestViewHolder extends RecyclerView.ViewHolder {
        public TextView itemText;
        public LinearLayout playLayout;
        public LatestViewHolder(View itemView) {
            super(itemView);
            itemText = (TextView) itemView.findViewById(R.id.text_m);
            ImageView playIcon = (ImageView) itemView.findViewById(R.id.play_m);
            playLayout = (LinearLayout) itemView.findViewById(R.id.linear_play);
        }
    }




    // total number of rows
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Returning the position makes every row its own view type, so a recycled holder is only
        // reused for the same position.
        return position;
    }
}
