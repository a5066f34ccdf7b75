package com.galsazo.ringtone.maker.caller.tone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ringtone.ui.MainAdListener;
import app.ringtone.ui.MainInterstitialLoader;
import app.ringtone.ui.MainNativeAdListener;

import c.e.b.a.a.e_2;
import c.e.b.a.a.f;
import c.e.b.a.e.a.aq;
import c.e.b.a.e.a.bq;

/**
 * The name ringtone maker's start: text tone, voice tone and trending tones.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    // The native ad shown in fl_adplaceholder
    public c.e.b.a.a.c0.b_2 nativeAd;
    // The interstitial shown when an entry opens its screen
    public c.e.b.a.a.a0.a_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.text_tone).setOnClickListener(this);
        findViewById(R.id.voice_tone).setOnClickListener(this);
        findViewById(R.id.trending_tone).setOnClickListener(this);

        if (MyApplication.isNetworkAvailable(getApplicationContext())) {
            new e_2.a_2(this, getString(R.string.admob_native_slash))
                    .b(new MainNativeAdListener(this))
                    .c(new MainAdListener(this))
                    .a().b(new bq(new aq()));
        }
        c.e.b.a.a.a0.a_2.a(this, getString(R.string.admob_interstitial_slashscreen),
                new f(new f.a_2()), new MainInterstitialLoader(this));
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        if (v.getId() == R.id.text_tone) {
            screen = LanguageActivity.class;
        } else if (v.getId() == R.id.voice_tone) {
            screen = VoiceToneActivity.class;
        } else {
            screen = TrendingTonesActivity.class;
        }
        startActivity(new Intent(this, screen));
        if (interstitialAd != null) {
            interstitialAd.d(this);
            MyApplication.adDisplayed = true;
        }
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }
}
