/*
 * Decides where the app goes on launch. When the stored first_open flag reads false, the welcome
 * screen opens at once. Otherwise a Runnable posted on mHandler opens the main screen after 500 ms
 * with a zoom animation. Each path ends by finishing this activity. onDestroy removes the pending
 * Runnable so the main screen is not opened after the splash has been destroyed.
 */
package com.lanrozo.ui.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.WindowManager;

import com.lanrozo.R;
import com.lanrozo.ui.main.MainActivity;
import com.lanrozo.utils.SpUtils;

public class SplashActivity extends AppCompatActivity{

    private Handler mHandler = new Handler();
    /**
     * Set only on the delayed path; it stays null when the welcome screen is opened instead.
     */
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        //判断是否是第一次开启应用
        boolean isFirstOpen = SpUtils.getBoolean(this, "first_open");
        if (!isFirstOpen) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        } else {
            getWindow().setBackgroundDrawable(null);
            runnable = new Runnable() {
                @Override
                public void run() {
                    enterHomeActivity();
                }
            };
            mHandler.postDelayed(runnable,500);
        }
    }

    private void enterHomeActivity() {
        Intent mIntent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(mIntent, ActivityOptionsCompat.makeCustomAnimation(this,R.anim.screen_zoom_in,
                R.anim.screen_zoom_out).toBundle());
        // Finishing right after starting the main screen keeps the splash out of the back stack.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null){
            mHandler.removeCallbacks(runnable);
        }

    }
}
