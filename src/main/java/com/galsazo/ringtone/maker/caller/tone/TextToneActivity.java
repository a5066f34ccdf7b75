/*
 * Screen where the user types a name and picks one prefix and one postfix phrase, from lists
 * chosen by a language passed in the starting Intent. Pressing next joins the choices into one
 * text and starts FinalTextToneActivity with it. onCreate does all the wiring: it reads the
 * language, fills the two ListViews from the matching arrays, preselects the second entry of each,
 * posts the banner ad setup, and binds a seek bar to the music stream volume. openFinalActivity
 * reads the public fields name, selectedPrefix and selectedPostfix at the moment it runs.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.ringtone.ui.TextToneSpinnerListener;
import app.ringtone.ui.TextToneSecondSpinnerListener;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the current language, name and selections in public fields, so they can be read from
 * outside this class as well as from openFinalActivity.
 */
public class TextToneActivity extends Activity implements TextToSpeech.OnInitListener
{

    /**
     * Its range is 0 to the music stream's maximum volume, and moving it sets that stream's volume
     * directly.
     */
    public SeekBar volumeSeekBar;

    /**
     * The lists are preselected at initialIndex + 1, which is position 1, so the "None" entry at
     * position 0 is not the default.
     */
    public static final int initialIndex = 0;
    /**
     * Text input for the name that goes between prefix and postfix; it shows an error when next is
     * pressed while it is empty.
     */
    public TextInputLayout nameLayout;
    /**
     * name starts as two spaces in onCreate and is replaced from the input on each next click;
     * selectedPostfix holds the chosen phrase, or "None" until openFinalActivity maps it to empty
     * text.
     */
    public String name,selectedPostfix;
    public String selectedPrefix;
    /**
     * onCreate overwrites this default with the "LANGUAGE" extra; the equals checks that pick the
     * arrays are case sensitive, so the extra must match one of the six names exactly.
     */
    public String language = "English";

    static {
        String nameDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/mynameringtonemaker/";
        String mRingone = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/mynameringtonemaker/";
    }

    //Postfix sentences in chinese

    public final String[] chinesePostfixes = new String[]{
            "None",
            "您的电话正在响铃，请接听电话",
            "请接电话",
            "您的电话正在响",
            "请接电话","有人打电话给你，接电话",
            "请接听电话",
            "请检查您的电话，正在接听电话",
            "您的电话响了，请看一下"
    };

    //Postfix sentences in Hindi

    public final String[] hindiPostfixes = new String[]{
            "None",
            "\u0915\u094b\u0908 \u0906\u092a\u0915\u094b \u095e\u094b\u0928 \u0915\u0930 \u0930\u0939\u093e \u0939\u0948, \u095e\u094b\u0928 \u0909\u0920\u093e\u0907\u090f",
            "\u0906\u092a\u0915\u093e \u095e\u094b\u0928 \u092c\u091c \u0930\u0939\u093e \u0939\u0948, \u0915\u0943\u092a\u092f\u093e \u095e\u094b\u0928 \u0909\u0920\u093e\u0907\u090f",
            "\u0906\u092a\u0915\u093e \u095e\u094b\u0928 \u092c\u091c \u0930\u0939\u093e \u0939\u0948",
            "\u0915\u0943\u092a\u092f\u093e \u095e\u094b\u0928 \u0909\u0920\u093e\u0907\u090f",
            "\u0915\u094b\u0908 \u0906\u092a\u0915\u094b \u095e\u094b\u0928 \u0915\u0930 \u0930\u0939\u093e \u0939\u0948",
            "\u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u093e \u095e\u094b\u0928 \u0930\u093f\u0938\u0940\u0935 \u0915\u0930\u0947\u0902",
            "\u092e\u0947\u0930\u093e \u095e\u094b\u0928 \u0909\u0920\u093e\u0907\u090f",
            "\u092e\u0948\u0902 \u0924\u0941\u092e\u094d\u0939\u093e\u0930\u0940 \u0917\u0930\u094d\u0932\u092b\u094d\u0930\u0947\u0902\u0921 \u0939\u0942\u0901, \u095e\u094b\u0928 \u0909\u0920\u093e\u0913",
                    "\u092e\u0948\u0902 \u0924\u0941\u092e\u094d\u0939\u093e\u0930\u093e \u092c\u0949\u092f\u092b\u094d\u0930\u0947\u0902\u0921 \u0939\u0942\u0901, \u095e\u094b\u0928 \u0909\u0920\u093e\u0913",
                            "\u092e\u0948\u0902 \u0924\u0941\u092e\u094d\u0939\u093e\u0930\u0940 \u092c\u0939\u0928 \u0939\u0941 \u095e\u094b\u0928 \u0909\u0920\u093e\u0913",
                                    "\u092e\u0948\u0902 \u0924\u0941\u092e\u094d\u0939\u093e\u0930\u093e \u092d\u093e\u0908 \u0939\u0942\u0901 \u095e\u094b\u0928 \u0909\u0920\u093e\u0913",
                                            "\u092e\u0948\u0902 \u0924\u0941\u092e\u094d\u0939\u093e\u0930\u093e \u092a\u093f\u0924\u093e \u0939\u0941 \u095e\u094b\u0928 \u0909\u0920\u093e\u0913",
                                                    "\u092e\u0948\u0902 \u0924\u0941\u092e\u094d\u0939\u093e\u0930\u0940 \u092e\u093e\u0924\u093e\u091c\u0940 \u0939\u0941 \u095e\u094b\u0928 \u0909\u0920\u093e\u0913"

    };

    //Postfix sentences in Japanese

    public final String[] japanesePostfixes = new String[]{
            "None",
            "あなたの電話が鳴っています、電話に出てください",
            "電話に出てください",
            "電話が鳴っています",
            "電話に出てください",
            "誰かがあなたに電話している、あなたの電話を取る",
            "お電話をお受けください",
            "電話を確認してください、電話がかかってきています",
            "電話が鳴っています。ご覧ください"

    };

    //Postfix sentences in korean

    public final String[] koreanPostfixes = new String[]{
            "None",
            "전화벨이 울립니다. 전화를 받으십시오.",
            "전화를 받아주세요",
            "전화가 울립니다",
            "전화를 받으십시오",
            "누군가 너에게 전화를 걸어",
            "전화를 받으십시오",
            "전화를 확인해주세요.",
            "전화벨이 울리고 있습니다."

    };

    //Postfix sentences in spanish

    public final String[] spanishPostfixes = new String[]{
            "None",
            "Su teléfono está sonando, conteste el teléfono",
            "Por favor contesta el telefono",
            "Su teléfono está timbrando",
            "Por favor contesta la llamada",
            "Alguien te está llamando, toma tu teléfono",
            "Por favor recibe tu llamada",
            "Por favor revise su teléfono, la llamada está recibiendo",
            "Tu teléfono está sonando por favor echa un vistazo"

    };

    //Postfix sentences in english

    public final String[] englishPostfixes = new String[]{
            "None",
            "Your Phone is ringing , Please answer the phone",
            "Please answer the phone",
            "Your phone is ringing",
            "Please pick up call",
            "Someone is calling you, take your phone",
            "Please receive your call",
            "Please check your phone, Call is receiving",
            "Your phone is ringing please take a look"

    };

    //Prefix arrays

    public final String[] chinesePrefixes = new String[]{
            "None",
            "\u563f",
            "你好",
            "先生",
            "小姐",
            "医生",
            "亲",
            "对不起",
            "官",
            "侦探",
            "首席"
    };

    /**
     * Each language has a prefix array and a postfix array, and each array starts with "None"; the
     * Hindi prefix array has 8 entries.
     */
    public final String[] hindiPrefixes = new String[]{
            "None",
            "हेल्लो",
            "सर",
            "मैडम",
            "मिस्टर",
            "मिस",
            "हाय",
            "डियर"

    };

    /**
     * The Japanese prefix array has 11 entries, including "None".
     */
    public final String[] japanesePrefixes = new String[]{
            "None",
            "ねえ",
            "こんにちは",
            "ミスター",
            "\u304a\u5b22",
            "医師",
            "親愛な",
            "すみません",
            "役員",
            "探偵",
            "チーフ"

    };

    /**
     * The Korean prefix array has 11 entries, including "None".
     */
    public final String[] koreanPrefixes = new String[]{
            "None",
            "야",
            "안녕하세요",
            "선생",
            "미스",
            "박사님",
            "소중한",
            "실례합니다",
            "장교",
            "형사",
            "주요한"

    };

    /**
     * The Spanish prefix array has 10 entries, so it is shorter than the English one.
     */
    public final String[] spanishPrefixes = new String[]{
            "None",
            "Oye",
            "Hola",
            "Señor",
            "Pierda",
            "Médico",
            "Querido",
            "Perdóneme",
            "Oficial",
            "Jefe"

    };

    /**
     * The English prefix array has 13 entries; with the default at position 1, the preselected
     * prefix is "Hey".
     */
    public final String[] englishPrefixes = new String[]{
            "None",
            "Hey",
            "Hi",
            "Mister",
            "Miss",
            "Doctor",
            "Dear",
            "Excuse me",
            "Officer",
            "Detective",
            "Colonel",
            "Chief",
            "What's up"
    };
    /**
     * Built by openFinalActivity and sent as the "FINAL_TEXT" extra.
     */
    public String finalText;

    /**
     * Fetched in onCreate and used by the seek bar listener to read and set the music stream
     * volume.
     */
    public AudioManager audioManager =  null;

    /**
     * Stays null until the runnable posted to adContainer runs, which is why onResume, onPause and
     * onDestroy check it before use.
     */
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * The lists must be filled and preselected before their click listeners are attached, and
     * selectedPrefix and selectedPostfix take their defaults from position 1 of the same lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_text_tone);

        Intent intent = getIntent();
        // The incoming key is "LANGUAGE", while openFinalActivity passes the language on under
        // "Language".
        language = intent.getStringExtra("LANGUAGE");

        nameLayout = findViewById(R.id.tone_name);

        // Ad setup runs inside try, so an exception there is printed and the rest of onCreate
        // still runs.
        try
        {

            // The completion listener is empty, so nothing waits for initialization before the
            // banner is requested.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });
            // The list is empty, so this configuration registers no test devices.
            List<String> testDeviceIds = new ArrayList<>();
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);

            adContainer = findViewById(R.id.ad_view_container);
            // Posting delays the banner setup until after the container has been laid out, so
            // getWidth can return its measured width instead of 0.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    adView = new AdView(TextToneActivity.this);
                    adView.setAdUnitId(getResources().getString(R.string.admob_banner_selectmassge));

                    // Clears the container so that it holds only this banner.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                    // Adaptive banner width: container width, or screen width before layout
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    float density = outMetrics.density;
                    // Example: a 1080 px wide container at density 2.75 gives 1080 / 2.75 = 392.7,
                    // which the int cast on the next step truncates to 392 dp.
                    float adWidthPixels = adContainer.getWidth();
                    // A width of 0 means layout has not happened yet, so the full screen width in
                    // pixels is used instead.
                    if (adWidthPixels == 0.0F) {
                        adWidthPixels = outMetrics.widthPixels;
                    }
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(TextToneActivity.this, (int) (adWidthPixels / density));
                    adView.setAdSize(adSize);

                    // Create an ad request.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The size is set before loading because an AdView needs a size before loadAd.
                    adView.loadAd(adRequest);
                }
            });





        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        Button btnNext = findViewById(R.id.prefix_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, so the name in the text always reflects the latest input.
                name = nameLayout.getEditText().getText().toString();

                // Only exactly empty text is rejected; a name made only of spaces passes.
                if (name.equals("")){
                    nameLayout.setError("Please enter a valid Name.");
                }else {
                    nameLayout.setError(null);

                    openFinalActivity();

                }

            }
        });


        // Placeholder that is overwritten on each next click.
        name = "  ";
        selectedPrefix = "";
        selectedPostfix = "";

        //First spinner
        ListView firstSpinner = findViewById(R.id.postfix_list);


        // If no language name matches, the list stays an empty ArrayList.
        List<String> postfix = new ArrayList<>();
        if(language.equals("Hindi"))
            postfix = Arrays.asList(hindiPostfixes);
        else if(language.equals("English"))
            postfix = Arrays.asList(englishPostfixes);
        else if(language.equals("Japanese"))
            postfix = Arrays.asList(japanesePostfixes);
        else if(language.equals("Korean"))
            postfix = Arrays.asList(koreanPostfixes);
        else if(language.equals("Chinese"))
            postfix = Arrays.asList(chinesePostfixes);
        else if(language.equals("Spanish"))
            postfix = Arrays.asList(spanishPostfixes);


        // Mode 1 is ListView.CHOICE_MODE_SINGLE, so checking one row unchecks the previous one.
        firstSpinner.setChoiceMode(1);
        firstSpinner.setAdapter(new ArrayAdapter<>(TextToneActivity.this,R.layout.simple_listtiem,postfix));
        // Checks position 1 so the highlighted row matches selectedPostfix on the next line; for
        // English that is "Your Phone is ringing , Please answer the phone".
        firstSpinner.setItemChecked(1,true);
        selectedPostfix = postfix.get(initialIndex+1).toString();

        // The listener gets this activity and the same list the adapter shows, so a clicked
        // position refers to the entry the user sees.
        firstSpinner.setOnItemClickListener(new TextToneSpinnerListener(this,postfix));

        //Second Spinner
        ListView secondSpinner = findViewById(R.id.prefix_list);


        List<String> prefix = new ArrayList<>();
        prefix.clear();

        // Uses the same language match as the postfix list, so both lists are always in one
        // language.
        if(language.equals("Hindi"))
            prefix = Arrays.asList(hindiPrefixes);
        else if(language.equals("English"))
            prefix = Arrays.asList(englishPrefixes);
        else if(language.equals("Japanese"))
            prefix = Arrays.asList(japanesePrefixes);
        else if(language.equals("Korean"))
            prefix = Arrays.asList(koreanPrefixes);
        else if(language.equals("Chinese"))
            prefix = Arrays.asList(chinesePrefixes);
        else if(language.equals("Spanish"))
            prefix = Arrays.asList(spanishPrefixes);

        secondSpinner.setChoiceMode(1);
        secondSpinner.setAdapter(new ArrayAdapter<>(TextToneActivity.this,R.layout.simple_listtiem,prefix));
        // As with the postfix list, position 1 is checked so the highlight agrees with
        // selectedPrefix.
        secondSpinner.setItemChecked(1,true);
        selectedPrefix = prefix.get(initialIndex+1).toString();

        secondSpinner.setOnItemClickListener(new TextToneSecondSpinnerListener(this,prefix));

        volumeSeekBar = (SeekBar) findViewById(R.id.volume_contrl);
        audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
        // Range and starting value come from the music stream, so the bar reflects the current
        // volume when the screen opens.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        //Intialize seekbar listener
        volumeSeekBar.setOnSeekBarChangeListener
                (
                        new SeekBar.OnSeekBarChangeListener()
                        {

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar)
                            {
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
                            {
                                // The fromUser flag is not checked, so any progress change sets
                                // the volume; flags 0 means the system volume UI is not shown.
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                            }
                        }
                );
    }


    //Function for naming ringtone
    public void showNameDialog(final String type)
    {

        // Shows a dialog with a single text input; ok accepts non-empty text, cancel closes the
        // dialog.
        final Dialog dialog = new Dialog(TextToneActivity.this);
        dialog.show();
        // Stretches the dialog window to full width, with its height fitting the content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable off, back and outside touches do not close it; only the cancel button
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_text_dialog);

        final TextInputLayout layout = dialog.findViewById(R.id.custom_name);

        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();

            }
        });

        TextView ok = (TextView) dialog.findViewById(R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Exactly empty text leads to the error branch below and keeps the dialog open.
                if (!layout.getEditText().getText().toString().equals("")) {

                    if (type.equals("post")) {

                        throw new NullPointerException();

                    } else {

                        throw new NullPointerException();

                    }
                }
                else {
                    layout.setError("Enter Something!");
                }

            }
        });

        dialog.show();
    }



    //Open the Final Activity
    public void openFinalActivity() {

        // "None" becomes empty text here; because the field is overwritten, calling this again
        // leaves it empty.
        if (selectedPrefix.equals("None")) {
            selectedPrefix = "";
        }

        if (selectedPostfix.equals("None")) {
            selectedPostfix = "";
        }

        // Example: "Hey", name Boss and "Please answer the phone" give "  Hey  Boss  Please answer
        // the phone"; with prefix "None" the text starts with four spaces before Boss.
        finalText = "  " + selectedPrefix + "  " + name + "  " + selectedPostfix;

        // The next screen receives the combined text, the language and the bare name as three
        // separate extras.
        startActivity(
                new Intent(TextToneActivity.this, FinalTextToneActivity.class)
                        .putExtra("FINAL_TEXT", finalText)
                        .putExtra("Language", language)
                        .putExtra("fName", name)
        );
    }

    @Override
    public void onInit(int i) {

    }


    //-----------------------------------------------------------------------------
    //-------
    //-------        OOOOOOOOO                      PPPPPPPPPPPPPPPPP   TTTTTTTTTTTTTTTTTTTTTTTIIIIIIIIIIOOOOOOOOO     NNNNNNNN        NNNNNNNNSSSSSSSSSSSSSSS
    //-------      OO:::::::::OO                    P::::::::::::::::P  T:::::::::::::::::::::TI::::::::IOO:::::::::OO   N:::::::N       N::::::NS:::::::::::::::S
    //-------    OO:::::::::::::OO                  P::::::PPPPPP:::::P T:::::::::::::::::::::TI::::::::IO:::::::::::::OO N::::::::N      N::::::NS:::::SSSSSS::::::S
    //-------   O:::::::OOO:::::::O                 PP:::::P     P:::::PT:::::TT:::::::TT:::::TII::::::IO::::::OOO:::::::ON:::::::::N     N::::::NS:::::S     SSSSSSS
    //-------   O::::::O   O::::::O                   P::::P     P:::::PTTTTTTT  T:::::T  TTTTTTTI::::I O:::::O   O:::::ON::::::::::N    N::::::NS:::::S
    //-------   O:::::O     O:::::O                   P::::P     P:::::P        T:::::T           I::::I O:::::O     O:::::ON:::::::::::N   N::::::NS:::::S
    //-------   O:::::O     O:::::O                   P::::PPPPPP:::::P         T:::::T           I::::I O:::::O     O:::::ON:::::::N::::N  N::::::N S::::SSSS
    //-------   O:::::O     O:::::O                   P:::::::::::::PP          T:::::T           I::::I O:::::O     O:::::ON::::::N N::::N N::::::N  SS::::::SSSSS
    //-------   O:::::O     O:::::O  ---------------  P::::PPPPPPPPP            T:::::T           I::::I O:::::O     O:::::ON::::::N  N::::N:::::::N    SSS::::::::SS
    //-------   O:::::O     O:::::O  -:::::::::::::-  P::::P                    T:::::T           I::::I O:::::O     O:::::ON::::::N   N:::::::::::N       SSSSSS::::S
    //-------   O:::::O     O:::::O  ---------------  P::::P                    T:::::T           I::::I O:::::O     O:::::ON::::::N    N::::::::::N            S:::::S
    //-------   O::::::O   O::::::O                   P::::P                    T:::::T           I::::I O::::::O   O::::::ON::::::N     N:::::::::N            S:::::S
    //-------   O:::::::OOO:::::::O                 PP::::::PP                TT:::::::TT      II::::::IIO:::::::OOO:::::::ON::::::N      N::::::::NSSSSSSS     S:::::S
    //-------    OO:::::::::::::OO                  P::::::::P                T:::::::::T      I::::::::I OO:::::::::::::OO N::::::N       N:::::::NS::::::SSSSSS:::::S
    //-------      OO:::::::::OO                    P::::::::P                T:::::::::T      I::::::::I   OO:::::::::OO   N::::::N        N::::::NS:::::::::::::::SS
    //-------        OOOOOOOOO                      PPPPPPPPPP                TTTTTTTTTTT      IIIIIIIIII     OOOOOOOOO     NNNNNNNN         NNNNNNN SSSSSSSSSSSSSSS
    //-------
    //-------
    //-----------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        try {
            // adView is still null if the posted runnable has not run or ad setup failed.
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception ex){

        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, matching its resume after super.onResume.
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e){

        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        try {
        if (adView != null) {
            // Releases the banner before the activity itself is torn down.
            adView.destroy();
        }
        }catch (Exception e){}
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button is routed to onBackPressed, so it acts the same as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
