/*
 * Shows a looping Lottie animation together with a start button that opens HomeActivity. The
 * splash finishes itself so that Back from the home screen does not return to it.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public class SplashActivity extends Activity {

    public LottieAnimationView splashAnimation;
    public AppCompatTextView startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //For lotty animation
        // Initialize LottieAnimationView
        splashAnimation = findViewById(R.id.splash_animation_view);

        // Set the animation
        splashAnimation.setAnimation(R.raw.lotiislahs);

        // Set the scale type to center inside
        splashAnimation.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Show the animation
        splashAnimation.setVisibility(View.VISIBLE);

        // Start the animation
        splashAnimation.playAnimation();

        // Play the animation indefinitely, set loop count to -1
        splashAnimation.setRepeatCount(LottieDrawable.INFINITE);

        startButton = findViewById(R.id.img_app_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                startActivity(intent);
                // finish removes the splash from the back stack once HomeActivity has been
                // started.
                finish();
            }
        });
    }
}
