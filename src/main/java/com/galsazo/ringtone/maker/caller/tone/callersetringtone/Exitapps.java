/*
 * Exit confirmation screen. Yes calls finishAffinity, which finishes this activity and those below
 * it in the task with the same affinity. No and the Back key both run onBackPressed, which opens
 * HomeActivity and finishes this screen.
 */
package com.galsazo.ringtone.maker.caller.tone.callersetringtone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galsazo.ringtone.maker.caller.tone.HomeActivity;
import com.galsazo.ringtone.maker.caller.tone.R;

/**
 * Asks before leaving: Yes closes the app, No goes back to the home screen.
 */
public class Exitapps extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.exit_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        findViewById(R.id.exit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so No and the Back key always take the same path.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen; it starts HomeActivity anew and only then
        // finishes this one.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
