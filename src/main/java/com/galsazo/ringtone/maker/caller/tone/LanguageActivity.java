package com.galsazo.ringtone.maker.caller.tone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ringtone.ui.LanguageAdListener;
import app.ringtone.ui.LanguageNativeAdListener;

import c.e.b.a.a.e_2;
import c.e.b.a.e.a.aq;
import c.e.b.a.e.a.bq;

/**
 * Picks the language of the text tone; TextToneActivity offers that language's words.
 */
public class LanguageActivity extends Activity implements View.OnClickListener {

    // The native ad shown in fl_adplaceholder
    public c.e.b.a.a.c0.b_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        int[] ids = {R.id.lang_hindi, R.id.lang_english, R.id.lang_japanese, R.id.lang_korean, R.id.lang_chinese, R.id.lang_spanish};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        if (MyApplication.isNetworkAvailable(getApplicationContext())) {
            new e_2.a_2(this, getString(R.string.admob_native_slash))
                    .b(new LanguageNativeAdListener(this))
                    .c(new LanguageAdListener(this))
                    .a().b(new bq(new aq()));
        }
    }

    // Each entry's text is the language's name that TextToneActivity expects
    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, TextToneActivity.class)
                .putExtra("LANGUAGE", ((TextView) v).getText().toString()));
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }
}
