// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary, not served here): styles the activity's
// status bar on init(): lays the content under a coloured (or transparent) status bar, optionally
// with dark icons, sizes a placeholder view to the status bar's height, or keeps the content
// below the bar (fitsSystemWindows), and resizes the window for the keyboard.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class ImmersionBar {
    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private float statusBarAlpha;
    private View statusBarView;
    private boolean fits;
    private boolean darkFont;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** 0 leaves the colour as given, 1 turns it fully black. */
    public ImmersionBar statusBarAlpha(float alpha) {
        this.statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        this.statusBarView = view;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        this.statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    /**
     * In ImmersionBar, statusAlpha is applied only on devices that cannot show dark status-bar
     * icons; this stub stores it in every case, so blend always darkens the bar colour by it.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        this.statusBarAlpha = statusAlpha;
        return this;
    }

    /**
     * ImmersionBar shifts the content above the keyboard with its own layout listener; this stub
     * only sets SOFT_INPUT_ADJUST_RESIZE on the window.
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(blend(statusBarColor, statusBarAlpha));
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fits);
            root.requestApplyInsets();
        }
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = statusBarHeight();
                statusBarView.setLayoutParams(lp);
            }
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int blend(int color, float blackAlpha) {
        float keep = 1 - blackAlpha;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
