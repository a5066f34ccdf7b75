/*
 * Starts the activity's mediaPlayer once it is prepared and sets the state that the completion
 * listener later undoes: unusedFlag becomes true and the pause icon is shown.
 */
package app.ringtone.ui;

import android.media.MediaPlayer;

import com.galsazo.ringtone.maker.caller.tone.FinalTextToneActivity;
import com.galsazo.ringtone.maker.caller.tone.R;

public class FinalTextPreparedListener implements MediaPlayer.OnPreparedListener {
    public final FinalTextToneActivity activity;

    public FinalTextPreparedListener(FinalTextToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Both checks prevent a second start, so nothing happens while unusedFlag is true or the
        // player is already playing.
        if (!activity.unusedFlag && !activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.start();
            activity.unusedFlag = true;
            activity.playIcon.setBackgroundResource(R.drawable.btnpause);
        }
    }
}
