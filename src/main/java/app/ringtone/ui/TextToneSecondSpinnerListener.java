/*
 * Applies a prefix choice to TextToneActivity. "None" sets selectedPrefix to an empty string, and
 * "Custom" calls showNameDialog("pre") without changing selectedPrefix here. Any other item
 * becomes the prefix as written.
 */
package app.ringtone.ui;

import android.view.View;
import android.widget.AdapterView;

import com.galsazo.ringtone.maker.caller.tone.TextToneActivity;

import java.util.List;

public class TextToneSecondSpinnerListener implements AdapterView.OnItemClickListener {

    public final TextToneActivity activity;
    public final List items;

    public TextToneSecondSpinnerListener(TextToneActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each item must be a String, or this cast throws; a null item would fail at equals.
        String ilk_pre = (String) items.get(position);
        if (ilk_pre.equals(("None"))) {
            activity.selectedPrefix = "";
        } else if (ilk_pre.equals("Custom")) {
            activity.showNameDialog("pre");
        } else {
            activity.selectedPrefix = ilk_pre;
        }
    }
}
