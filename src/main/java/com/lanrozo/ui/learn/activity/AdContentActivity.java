/*
 * Shows a web page in a WebView and lets the page's script call back into the app to pay, browse
 * pictures or pause audio. A caller starts it through launchC, which packs the title, description,
 * page address, share address, share image and share flag into extras. initEventAndData reads
 * those same keys, hands the bound WebView and progress bar to the inherited web setup, and
 * registers the Native bridge. The share flag decides both what the right toolbar button shows and
 * what a tap on it does. onDestroy tears down the WebView and disposes any picture-browse
 * subscriptions the bridge started.
 */
package com.lanrozo.ui.learn.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.app.App;
import com.lanrozo.bean.user.DepositCash;
import com.lanrozo.ui.user.activity.FeedbackActivity;
import com.lanrozo.utils.ActivityUtil;
import com.lanrozo.utils.MyALipayUtils;
import com.lanrozo.utils.MyWXPayUtils;
import com.lanrozo.utils.WebActivity;
import com.lanrozo.view.ShareDialog;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdContentActivity extends WebActivity implements View.OnClickListener {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ad_content_root)
    LinearLayout adContentRoot;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.wv_view)
    WebView wvView;
    /**
     * Set to this activity in initEventAndData; the payment bridge methods pass it to the payment
     * helpers.
     */
    private Activity context;
    private String title;
    private String mark;
    private String image;
    private boolean showShare = false;//是否显示分享按钮
    /**
     * Created only on the first toPictureBrowse call, so it stays null if the page never asks to
     * browse pictures; onDestroy checks for that.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * @param mark     描述
     * @param url      地址
     * @param showShare      是否显示可分享按钮
     * @param shareUrl      分享地址
     * @param shareImage      分享图片
     */
    public static void launchC(Context context, String title,String mark, String url, boolean showShare,String shareUrl,String shareImage) {
        // The keys written here must match the ones initEventAndData reads; show_share is stored
        // as a boolean and read back with a default of false.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("mark", mark);
        bundle.putString("url", url);
        bundle.putString("shareUrl", shareUrl);
        bundle.putString("shareImage", shareImage);
        bundle.putBoolean("show_share", showShare);
        ActivityUtil.startActivity(context, AdContentActivity.class, bundle);
    }
    /**
     * @param mark     描述
     * @param url      地址
     * @param showShare    是否显示可分享按钮
     * @param shareUrl      分享地址
     * @param shareImage      分享图片
     */
    public static void launchC(Context context, String title,String mark, String url, boolean showShare,String shareUrl,String shareImage,boolean isAnimated) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("mark", mark);
        bundle.putString("url", url);
        bundle.putString("shareUrl", shareUrl);
        bundle.putString("shareImage", shareImage);
        bundle.putBoolean("show_share", showShare);
        // Same extras as the shorter overload; isAnimated is only forwarded to ActivityUtil.
        ActivityUtil.startActivity(context, AdContentActivity.class, bundle, isAnimated);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_adcontent;
    }

    @Override
    protected void initEventAndData() {
        context = this;

        title = getIntent().getStringExtra("title");
        mark = getIntent().getStringExtra("mark");
        // url, shareUrl and shareImage, like wb_view and progress_bar below, are not declared in
        // this class, so they are inherited from WebActivity.
        url = getIntent().getStringExtra("url");
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareImage = getIntent().getStringExtra("shareImage");
        showShare = getIntent().getBooleanExtra("show_share",false);
        // The bound views are copied into the inherited fields before the parent's
        // initEventAndData runs at the end of this method.
        wb_view = wvView;
        progress_bar = progressBar;
        tvTitle.setText(title);
        setToolBar(toolBar, "");
        // With sharing on, the right button shows only a share icon. With sharing off, shareUrl is
        // rendered as HTML and used as the button's label, so a caller that passes a label there
        // gets a text button.
        if(showShare){
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_share_gray);
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvRight.setCompoundDrawables(null,null,drawable,null);
        }else {
            tvRight.setText(Html.fromHtml(shareUrl));
        }
        tvRight.setOnClickListener(this);
        // Each call binds a new Native object under a different script name. Every name exposes
        // all of Native's annotated methods, so the page can call, for example,
        // toAliPay.toAliPay(...) or stopNativeAuto.stopNativeAuto().
        wb_view.addJavascriptInterface(new Native(), "toEventComment");
        wb_view.addJavascriptInterface(new Native(), "toMoreEventComment");
        wb_view.addJavascriptInterface(new Native(), "toCourseComment");
        wb_view.addJavascriptInterface(new Native(), "toMoreCourseComment");
        wb_view.addJavascriptInterface(new Native(), "stopNativeAuto");
        wb_view.addJavascriptInterface(new Native(), "toWeChatPay");
        wb_view.addJavascriptInterface(new Native(), "toAliPay");
        wb_view.addJavascriptInterface(new Native(), "toPictureBrowse");

        super.initEventAndData();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_right:
                // With sharing on, this opens the share dialog with shareUrl, title, mark and
                // shareImage. With sharing off, it opens feedback only when shareUrl, here the
                // button label, is non-empty, so an unlabelled button does nothing.
                if(showShare)
                    //弹出分享页面
                    new ShareDialog(this,shareUrl,title,mark,shareImage).show();
                else {
                    if(!TextUtils.isEmpty(shareUrl)){
                        //跳转页面  反馈页面
                        FeedbackActivity.launchC(this);
                    }
                }

                break;

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the page and its timers while the screen is hidden; onResume restarts them in the
        // reverse order.
        wvView.onPause();
        wvView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        wvView.resumeTimers();
        wvView.onResume();
    }


    @Override
    protected void onDestroy() {
        // Stops loading, clears the page, history and cache, destroys the WebView and drops the
        // reference, all before super.onDestroy runs.
        if (wvView != null) {
            wvView.stopLoading();
            wvView.removeAllViewsInLayout();
            wvView.setWebViewClient(null);
            wvView.getSettings().setJavaScriptEnabled(false);
            wvView.clearHistory();
            wvView.clearView();
            wvView.removeAllViews();
            wvView.clearCache(true);
            wvView.destroy();
            wvView = null;
        }
        // clear disposes pending picture-browse subscriptions, so a result that arrives after
        // destruction does not start ImageBrowseActivity; dispose then makes the container dispose
        // anything added later.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Bridge object exposed to page script. Its annotated methods are called from script, and
     * toPictureBrowse moves its work to the main thread before touching the UI.
     */
    public class Native {


        @JavascriptInterface
        public void stopNativeAuto() {
            // Asks the app's voice player manager to pause playback, with this activity as the
            // context.
            App.getInstance().getVoisePlayerServiceManager().sendPauseReceiver(AdContentActivity.this);
        }

        //WebView调用Android的微信支付方法
        @JavascriptInterface
        public void toWeChatPay(String weixinData) {
            // weixinData must be JSON whose fields map onto DepositCash. Each field, including the
            // sign, is copied as is into the WeChat pay builder.
            DepositCash depositCash = new Gson().fromJson(weixinData, DepositCash.class);
            MyWXPayUtils payBuilder = new MyWXPayUtils.WXPayBuilder()
                    .setAppId(depositCash.getAppid())
                    .setNonceStr(depositCash.getNoncestr())
                    .setTimeStamp(depositCash.getTimestamp())
                    .setPartnerId(depositCash.getPartnerid())
                    .setPrepayId(depositCash.getPrepayid())
                    .setPackageValue(depositCash.getPackageX())
                    .setSign(depositCash.getSign())
                    .build();
            payBuilder.toWXPayNotSign(context);

        }

        //WebView调用Android的支付宝支付方法
        @JavascriptInterface
        public void toAliPay(String orderInfo) {
            // Only orderStr from the parsed JSON is used; the callback shows a toast when the
            // payment helper reports success.
            DepositCash depositCash = new Gson().fromJson(orderInfo, DepositCash.class);
            MyALipayUtils aLiPayBuilder = new MyALipayUtils.ALiPayBuilder()
                    .build();
            aLiPayBuilder.setAliPaySuccessCallBack(new MyALipayUtils.AliPaySuccessCallBack() {
                @Override
                public void callBack() {
                    ToastUtils.show("支付成功");
                }
            });
            aLiPayBuilder.toALiPay(context, depositCash.getOrderStr());

        }


        @JavascriptInterface
        public void toPictureBrowse(String picUrlArray) {
            // The container is created lazily so that onDestroy can cancel a pending hop to the
            // main thread.
            if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
            // Re-emits the raw JSON on the main thread, where showImage can start an activity.
            Disposable subscribe = Observable.just(picUrlArray)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String picUrlArray) {
                            showImage(picUrlArray);
                        }
                    });
            compositeDisposable.add(subscribe);
        }

        /**
         * Expects JSON such as {"index":1,"imgArr":["a.jpg","b.jpg"]}, which opens the browser on
         * b.jpg with urls [a.jpg, b.jpg]. A missing index reads as 0, and malformed JSON is
         * printed and otherwise ignored.
         */
        private void showImage(String picUrlArray) {
            try {
                JSONObject jsonObject = new JSONObject(picUrlArray);
                ArrayList<String> urls = new ArrayList<>();
                int index = jsonObject.optInt("index");
                JSONArray jsonArray = jsonObject.optJSONArray("imgArr");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String image = jsonArray.optString(i);
                    urls.add(image);
                }
                ImageBrowseActivity.launch(AdContentActivity.this, urls, index, false, null);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    public interface OnRightClickListener {
        void onClick(View view);
    }

}
