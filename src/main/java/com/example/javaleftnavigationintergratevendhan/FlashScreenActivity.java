/*
 * Launcher screen: it inflates the splash layout, waits SPLASH_MILLIS on the main thread, then
 * starts MainActivity and finishes itself so Back does not return to the splash.
 */
package com.example.javaleftnavigationintergratevendhan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.example.javaleftnavigationintergratevendhan.databinding.ActivityFlashScreenBinding;

/**
 * The launcher: shows the splash for a moment, then opens MainActivity and leaves the back stack.
 */
public class FlashScreenActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds; LaunchTest advances the clock by three seconds, so this must stay
     * below 3000 for that test to see the hand-off.
     */
    static final long SPLASH_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFlashScreenBinding binding = ActivityFlashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A Handler on the main looper runs the delayed task on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(FlashScreenActivity.this, MainActivity.class));
                // Finishing after starting MainActivity drops the splash from the back stack.
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
