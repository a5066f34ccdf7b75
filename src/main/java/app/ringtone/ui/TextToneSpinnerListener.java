/*
 * Applies a postfix choice to TextToneActivity. "None" sets selectedPostfix to an empty string,
 * and "Custom" calls showNameDialog("post") without changing selectedPostfix here. Any other item
 * is copied into selectedPostfix unchanged.
 */
package app.ringtone.ui;

import android.view.View;
import android.widget.AdapterView;

import com.galsazo.ringtone.maker.caller.tone.TextToneActivity;

import java.util.List;

public class TextToneSpinnerListener implements AdapterView.OnItemClickListener {

    public final TextToneActivity activity;
    public final List items;

    public TextToneSpinnerListener(TextToneActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Each item must be a String, or this cast throws; a null item would fail at equals.
        String ilk_postfix = (String) items.get(position);
        if (ilk_postfix.equals(("None"))) {
            activity.selectedPostfix = "";
        } else if (ilk_postfix.equals("Custom")) {
            activity.showNameDialog("post");
        } else {
            activity.selectedPostfix = ilk_postfix;
        }
    }
}
