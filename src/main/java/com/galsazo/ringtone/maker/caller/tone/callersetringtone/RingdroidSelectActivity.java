package com.galsazo.ringtone.maker.caller.tone.callersetringtone;

import android.app.Activity;

/**
 * The song lists' owner of record; it shows nothing of its own.
 */
public class RingdroidSelectActivity extends Activity {
}
