/*
 * When playback ends, puts the play icon back on the FinalTextToneActivity's playIcon and sets
 * unusedFlag to false, which lets FinalTextPreparedListener start the player again the next time
 * it is prepared.
 */
package app.ringtone.ui;

import android.media.MediaPlayer;

import com.galsazo.ringtone.maker.caller.tone.FinalTextToneActivity;
import com.galsazo.ringtone.maker.caller.tone.R;

public class FinalTextCompletionListener implements MediaPlayer.OnCompletionListener {

    public final FinalTextToneActivity activity;

    public FinalTextCompletionListener(FinalTextToneActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.playIcon.setBackgroundResource(R.drawable.btnsdplay);
        activity.unusedFlag = false;
    }
}
