package com.lanrozo.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrozo.view.TitleBar;

/**
 * A screen that shows a web page: the subclass sets url and webView (and topBar) in init() before
 * calling super.init(), which sets up the WebView and loads the page. Page titles go to
 * setTitle(String).
 */
public abstract class WebActivity extends BaseActivity {

    protected String url;
    protected WebView webView;
    protected TitleBar topBar;
    /** The page now showing: url once loaded here, then each page as it starts loading. */
    protected volatile String pageUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageUrl = url;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }
        });
        if (url != null) {
            pageUrl = url;
            webView.loadUrl(url);
        }
    }

    /** The page's title, shown in the top bar. */
    public void setTitle(String title) {
        if (topBar != null) {
            topBar.setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
