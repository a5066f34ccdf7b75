/*
 * Receives ad load events for LanguageActivity; when a load fails, nothing is done, so no retry
 * follows.
 */
package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.LanguageActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class LanguageAdListener extends AdListener {
    public LanguageAdListener(LanguageActivity languageActivity){}
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
