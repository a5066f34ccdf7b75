/*
 * Builds and shows the dialog in one call. A RatingBar with the given star count, stepping by
 * whole stars, sits in a LinearLayout that becomes the dialog's view below the title and message.
 * The negative button has no listener, so it only closes the dialog. Both button labels take the
 * given color, and the shown dialog is returned.
 */
package rateus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * A small rating dialog: a title, a message and a bar of stars. The positive button thanks the
 * user with a toast; both buttons close it.
 */
public class RateUsDialog {

    public static AlertDialog show(final Activity activity, String title, String message, String positive,
                                   String negative, final String thanks, int color, int stars) {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(stars);
        ratingBar.setStepSize(1);
        LinearLayout frame = new LinearLayout(activity);
        // WRAP_CONTENT keeps the bar at its natural width, so it shows exactly the requested
        // number of stars instead of stretching.
        frame.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(frame)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(activity, thanks, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(negative, null)
                .create();
        dialog.show();
        // getButton returns the buttons only after show() has created them, so the coloring must
        // come after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
        return dialog;
    }
}
