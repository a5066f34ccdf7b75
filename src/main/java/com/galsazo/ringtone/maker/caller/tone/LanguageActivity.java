/*
 * Shows six language entries and a native ad. Tapping an entry opens TextToneActivity with that
 * entry's label as the LANGUAGE extra. A native ad load starts only when MyApplication reports a
 * network, and its listeners receive this activity. The nativeAd field it holds is destroyed in
 * onDestroy.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ringtone.ui.LanguageAdListener;
import app.ringtone.ui.LanguageNativeAdListener;

import c.e.b.a.e.a.aq;
import c.e.b.a.e.a.bq;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Picks the language of the text tone; TextToneActivity offers that language's words.
 */
public class LanguageActivity extends Activity implements View.OnClickListener {

    // The native ad shown in fl_adplaceholder
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // All six entries share this activity as listener, so onClick reads the tapped view's own
        // text rather than its id; each of these views must be a TextView, or the cast in onClick
        // throws ClassCastException.
        int[] ids = {R.id.lang_hindi, R.id.lang_english, R.id.lang_japanese, R.id.lang_korean, R.id.lang_chinese, R.id.lang_spanish};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        // Without a network no ad load starts here.
        if (MyApplication.isNetworkAvailable(getApplicationContext())) {
            new AdLoader.Builder(this, getString(R.string.admob_native_slash))
                    .forNativeAd(new LanguageNativeAdListener(this))
                    .withAdListener(new LanguageAdListener(this))
                    .build().loadAd(new bq(new aq()));
        }
    }

    // Each entry's text is the language's name that TextToneActivity expects
    @Override
    public void onClick(View v) {
        // The label is passed exactly as displayed, so changing an entry's text in the layout
        // changes the value TextToneActivity receives.
        startActivity(new Intent(this, TextToneActivity.class)
                .putExtra("LANGUAGE", ((TextView) v).getText().toString()));
    }

    @Override
    public void onDestroy() {
        // The field is null while no ad has been stored, so this check is needed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
