/*
 * Displays the page at Api.registerProtocol in a WebView, under a toolbar titled by the caller.
 * launch packs the title into a Bundle. initEventAndData creates the WebView, adds it to the
 * layout and loads the page, and onDestroy removes and destroys it.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.app.Api;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.utils.ActivityUtil;

public class AgreementActivity extends SimpleActivity {

    @BindView(R.id.activity_agreement)
    LinearLayout webLayout;
    private WebView webView;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;


    public static void launch(Activity context,String title){
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        ActivityUtil.startActivity(context,AgreementActivity.class,bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(tool_bar, "");
        tv_title.setText(getIntent().getStringExtra("title"));
        // The WebView is built in code rather than taken from the layout, so onDestroy is where it
        // gets detached and released.
        webView = new WebView(this);
        // -1 is MATCH_PARENT, so the page fills the container in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        webLayout.addView(webView, params);
        webView.loadUrl(Api.registerProtocol);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webView != null) {

            webView.clearCache(true);

            // On Lollipop and later the view leaves its parent before destroy; below that it is
            // destroyed first and removed afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (webLayout != null) {
                    webLayout.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            } else {
                webView.removeAllViews();
                webView.destroy();
                if (webLayout != null) {
                    webLayout.removeView(webView);
                }
            }
            // Nulled so this teardown runs only once.
            webView = null;
        }
    }
}
