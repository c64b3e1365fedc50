package com.lanrozo.utils;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;

import com.lanrozo.base.SimpleActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A screen that shows a web page in the X5 WebView: the subclass sets url, wb_view and
 * progress_bar (and shareUrl/shareImage for sharing) in initEventAndData() before calling
 * super.initEventAndData(), which sets up the WebView, shows the loading progress and loads url.
 * Back goes back in the page history first.
 */
public abstract class WebActivity extends SimpleActivity {

    protected String url;
    protected String shareUrl;
    protected String shareImage;
    protected WebView wb_view;
    protected ProgressBar progress_bar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initEventAndData() {
        // wb_view must be set before this runs, or it throws; a null url loads nothing.
        WebSettings settings = wb_view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wb_view.setWebViewClient(new WebViewClient());
        wb_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progress_bar != null) {
                    progress_bar.setProgress(newProgress);
                    // The bar hides at 100 and shows again when a new page starts loading.
                    progress_bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        if (url != null) {
            wb_view.loadUrl(url);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back walks the page history; the screen closes only when there is nothing to go back to.
        if (wb_view != null && wb_view.canGoBack()) {
            wb_view.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
