/*
 * Feeds a list view from the names array, one text row per entry, and reuses a recycled row when
 * the list supplies one. Items are the name strings themselves, and item ids are plain positions.
 */
package app.core.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsazo.ringtone.maker.caller.tone.R;
import com.torterio.notifyringtone.List_ringgerr;

/**
 * One row per bundled sound name. Rows are plain text, so the list's item clicks reach it.
 */
public class RingtoneAdapter extends BaseAdapter {
    public final List_ringgerr activity;
    public final String[] names;

    public RingtoneAdapter(List_ringgerr activity, String[] names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the gridsongs layout, so only its text is replaced; inflating
        // with the parent but with attach set to false lets the list add the row itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.gridsongs, parent, false);
        ((TextView) row.findViewById(R.id.txtItemCreation)).setText(names[position]);
        return row;
    }
}
