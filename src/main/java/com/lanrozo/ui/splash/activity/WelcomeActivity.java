package com.lanrozo.ui.splash.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrozo.ui.main.MainActivity;
import com.lanrozo.utils.SpUtils;

/** The first start: marks the app as opened ("first_open"), so SplashActivity goes on to the main screen, and opens it. */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written before the main screen starts.
        SpUtils.putBoolean(this, "first_open", true);
        startActivity(new Intent(this, MainActivity.class));
        // Finished so that going back from the main screen does not return here.
        finish();
    }
}
