package app.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import com.galsazo.ringtone.maker.caller.tone.R;

import java.util.ArrayList;

/**
 * Adapter that shows one sticker thumbnail per entry in paths and reports taps to the listener.
 * getItem returns null and getItemId returns 0, so callers must use the position, not the item or
 * id.
 */
public class StickerAdapter extends BaseAdapter {

    public Context context;
    public ImageView thumbnail;
    public StickerClickListener stickerClickListener;
    public String selectedPath;
    public ArrayList<String> paths;
    public int layoutRes;


    public StickerAdapter(Context context,int layoutRes,ArrayList<String> paths, StickerClickListener stickerClickListener){

        this.context = context;
        this.layoutRes=layoutRes;
        this.stickerClickListener = stickerClickListener;
        this.paths=paths;
    }
    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored. Each row therefore gets
        // its own thumbnail and click listener. The field thumbnail only refers to the row built
        // most recently.
        View vi = LayoutInflater.from(context).inflate(layoutRes, parent, false);
    LinearLayout relAds = vi.findViewById(R.id.linAds123);
        thumbnail = vi.findViewById(R.id.imgStickerItem);

        // Load the sticker image into the thumbnail, showing a placeholder meanwhile
        String path = paths.get(position);
        Glide.with(context).load(path).placeholder(R.drawable.imgview_not).into(thumbnail);

        // The click value comes from MoreApps.links at the same position, not from paths. That
        // list needs at least getCount() entries, or this line throws.
        thumbnail.setTag(MoreApps.links.get(position).toString());

        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag of the tapped view is read rather than the position, so the listener
                // receives exactly the string stored at line 68.
                selectedPath = v.getTag().toString();
                stickerClickListener.onStickerSelected(selectedPath);

            }
        });

        return vi;
    }


}
