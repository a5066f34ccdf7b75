/*
 * Lets the user pick one of six voice presets before a spoken tone is built, then forwards the
 * text, file name and language it received, along with the chosen speech rate and pitch, to
 * FinalTextToneActivity. Each preset button routes to onClick, which highlights it through
 * selectLanguage and sets speechRate; all six presets set pitch to 0.9. The presets do not change
 * the forwarded language value.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class SpeechSettingsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These defaults match the "usa" preset and are sent as floats under "SPEECH" and "PITCH" if
     * no preset is tapped.
     */
    public float speechRate = 0.9f;
    public float pitch = 0.9f;
    public String finalText, language, fileName;

    public TextView usaButton, japanButton, koreaButton, indiaButton, chinaButton, spainButton;


    //This method will set the text font color
    public final void selectLanguage(String text) {

        // Every button is reset to gray with dark text first, so that exactly one stays
        // highlighted after the switch.
        usaButton.setBackground(getDrawable(R.drawable.color_btngray));
        usaButton.setTextColor(ContextCompat.getColor(this, R.color.black_text));
        japanButton.setBackground(getDrawable(R.drawable.color_btngray));
        japanButton.setTextColor(ContextCompat.getColor(this, R.color.black_text));
        koreaButton.setBackground(getDrawable(R.drawable.color_btngray));
        koreaButton.setTextColor(ContextCompat.getColor(this, R.color.black_text));
        indiaButton.setBackground(getDrawable(R.drawable.color_btngray));
        indiaButton.setTextColor(ContextCompat.getColor(this, R.color.black_text));
        chinaButton.setBackground(getDrawable(R.drawable.color_btngray));
        chinaButton.setTextColor(ContextCompat.getColor(this, R.color.black_text));
        spainButton.setBackground(getDrawable(R.drawable.color_btngray));
        spainButton.setTextColor(ContextCompat.getColor(this, R.color.black_text));

        // The keys must match the strings passed from onClick; an unknown key leaves every button
        // gray.
        switch (text) {
            case "usa":
                usaButton.setBackground(getDrawable(R.drawable.mntbsrect));
                usaButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case "japan":
                japanButton.setBackground(getDrawable(R.drawable.mntbsrect));
                japanButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case "korea":
                koreaButton.setBackground(getDrawable(R.drawable.mntbsrect));
                koreaButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case "india":
                indiaButton.setBackground(getDrawable(R.drawable.mntbsrect));
                indiaButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case "china":
                chinaButton.setBackground(getDrawable(R.drawable.mntbsrect));
                chinaButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case "spain":
                spainButton.setBackground(getDrawable(R.drawable.mntbsrect));
                spainButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through the AndroidX dispatcher so any registered back callbacks run before the
        // default finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onClick(View view) {

        // For example, tapping the china button highlights it and sets speechRate to 0.3 with
        // pitch 0.9.
        switch (view.getId()) {
            case R.id.usa:
                selectLanguage("usa");
                speechRate = 0.9f;
                pitch = 0.9f;
                break;
            case R.id.japan:
                selectLanguage("japan");
                speechRate = 0.4f;
                pitch = 0.9f;
                break;
            case R.id.korea:
                selectLanguage("korea");
                speechRate = 0.5f;
                pitch = 0.9f;
                break;
            case R.id.india:
                selectLanguage("india");
                speechRate = 0.7f;
                pitch = 0.9f;
                break;
            case R.id.china:
                selectLanguage("china");
                speechRate = 0.3f;
                pitch = 0.9f;
                break;
            case R.id.spain:
                selectLanguage("spain");
                speechRate = 0.7f;
                pitch = 0.9f;
                break;

            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_settings);

        // Read once; a missing extra stays null and is forwarded as null.
        finalText = getIntent().getStringExtra("FINAL_TEXT");
        fileName = getIntent().getStringExtra("fName");
        language = getIntent().getStringExtra("Language");

        Button next = findViewById(R.id.speech_next);

        //next button click to create audio file.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prints rate and pitch run together, for example "0.30.9".
                System.out.println("" + speechRate + pitch);
                // The extra keys here must match the ones FinalTextToneActivity reads.
                Intent intent = new Intent(SpeechSettingsActivity.this, FinalTextToneActivity.class).putExtra("FINAL_TEXT", finalText).putExtra("fName", fileName).putExtra("Language", language).putExtra("SPEECH", speechRate).putExtra("PITCH", pitch);
                startActivity(intent);
            }
        });


        // The preset buttons are wired after the next button; that handler only reads fields, so
        // the order does not matter.
        usaButton = findViewById(R.id.usa);
        usaButton.setOnClickListener(this);

        japanButton = findViewById(R.id.japan);
        japanButton.setOnClickListener(this);

        koreaButton = findViewById(R.id.korea);
        koreaButton.setOnClickListener(this);

        indiaButton = findViewById(R.id.india);
        indiaButton.setOnClickListener(this);

        chinaButton = findViewById(R.id.china);
        chinaButton.setOnClickListener(this);

        spainButton = findViewById(R.id.spain);
        spainButton.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button takes the same path as Back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
