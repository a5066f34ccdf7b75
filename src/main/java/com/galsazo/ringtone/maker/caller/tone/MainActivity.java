/*
 * Home screen with three entries that open LanguageActivity, VoiceToneActivity or
 * TrendingTonesActivity. onCreate wires the entries to one click handler and starts a native ad
 * load only when MyApplication reports a network. It requests an interstitial on every create, and
 * the interstitial's loader receives this activity. The nativeAd and interstitialAd fields start
 * null. A tap launches the next screen first, then shows the held interstitial over it and sets
 * MyApplication.adDisplayed.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ringtone.ui.MainAdListener;
import app.ringtone.ui.MainInterstitialLoader;
import app.ringtone.ui.MainNativeAdListener;

import c.e.b.a.e.a.aq;
import c.e.b.a.e.a.bq;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The name ringtone maker's start: text tone, voice tone and trending tones.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    // The native ad shown in fl_adplaceholder
    public NativeAd nativeAd;
    // The interstitial shown when an entry opens its screen
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.text_tone).setOnClickListener(this);
        findViewById(R.id.voice_tone).setOnClickListener(this);
        findViewById(R.id.trending_tone).setOnClickListener(this);

        if (MyApplication.isNetworkAvailable(getApplicationContext())) {
            new AdLoader.Builder(this, getString(R.string.admob_native_slash))
                    .forNativeAd(new MainNativeAdListener(this))
                    .withAdListener(new MainAdListener(this))
                    .build().loadAd(new bq(new aq()));
        }
        // Unlike the native ad, the interstitial is requested without any network check.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_slashscreen),
                new AdRequest(new AdRequest.Builder()), new MainInterstitialLoader(this));
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        // Any view other than text_tone and voice_tone falls through to TrendingTonesActivity, so
        // a new entry wired to this listener needs its own branch.
        if (v.getId() == R.id.text_tone) {
            screen = LanguageActivity.class;
        } else if (v.getId() == R.id.voice_tone) {
            screen = VoiceToneActivity.class;
        } else {
            screen = TrendingTonesActivity.class;
        }
        // The next screen is launched before the interstitial is shown, so the ad appears over
        // that screen rather than over this one.
        startActivity(new Intent(this, screen));
        // With no interstitial held, the tap only opens the screen and adDisplayed is left
        // unchanged.
        if (interstitialAd != null) {
            interstitialAd.show(this);
            MyApplication.adDisplayed = true;
        }
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
