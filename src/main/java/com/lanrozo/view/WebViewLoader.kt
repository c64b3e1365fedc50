/*
 * Hosts an H5 page in a WebView inside this FrameLayout, and shows a loading view, an error view
 * and a pay-success view as sibling children over it. initPayReceiver creates the order presenter
 * and the pay-result receiver, then calls initWebView, which builds the WebView, registers one
 * JsBridge under two JS names and installs the clients. loadUrl records the origin the app asked
 * for, and onPageStarted records the origin of each page as it starts loading. JS reaches
 * getUserInfo or appPay only while those two origins match. appPay opens a channel sheet that
 * hands the parsed PayParams to the presenter, whose orderSuccess callbacks start Alipay or
 * WeChat, and a successful payment shows the pay-success view.
 */
package com.lanrozo.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.lanrozo.R
import com.lanrozo.bean.pay.AlipayInfo
import com.lanrozo.bean.pay.PayParams
import com.lanrozo.bean.pay.WXpayInfo
import com.lanrozo.ui.LoginInActivity

import java.lang.ref.WeakReference

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ActionSheetDialog
import unnamed.ActivityUtils
import unnamed.AlipayLauncher
import unnamed.AppLogger
import unnamed.OrderContract
import unnamed.OrderPresenter
import unnamed.PayResultReceiver
import unnamed.ToastUtils
import unnamed.UserPrefs
import unnamed.ViewGroupUtils
import unnamed.WxPayLauncher

/**
 * 加载 H5 页面的 WebView 容器，向 JS 提供用户信息与 App 支付能力。
 */
class WebViewLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    OrderContract.OrderView {

    // ======================== Views ========================
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null until initWebView runs and again after release, so every use goes through a safe call.
     */
    private var webView: WebView? = null
    private var errorView: View? = null
    private var loadingView: View? = null
    private var paySuccessView: View? = null

    // ======================== State ========================
    private var payParams: PayParams? = null
    // 由 App 加载的页面的源与当前页面的源（scheme://host:port）；两者相同时 JS 才能读取用户信息、发起支付
    @Volatile private var appOrigin: String? = null
    @Volatile private var pageOrigin: String? = null

    // ======================== Layer ========================
    private var payHelper: OrderPresenter? = null
    /**
     * Listens for "action_wx_pay_success". It is created in initPayReceiver and unregistered in
     * release.
     */
    private var payReceiver: PayResultReceiver? = null

    init {
        // While init runs the field is still null, so the loading view is always inflated here and
        // added as the first child.
        if (loadingView == null) {
            loadingView = inflater.inflate(R.layout.layout_loading, this, false)
        }
        ViewGroupUtils.addChild(loadingView, this)
    }

    // ======================== WebView Clients ========================
    private val webViewClient = object : WebViewClient() {

        // Toasts the failing URL and overlays the error view. That view is inflated only once, and
        // a tap on it reloads the page.
        @Deprecated("Deprecated in Java")
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            url: String
        ) {
            ToastUtils.show(context, url)
            if (errorView == null) {
                errorView = inflater.inflate(R.layout.layout_no_data2, this@WebViewLoader, false)
                // The listener captures the WebView passed to the first error, and later taps
                // reuse it.
                errorView?.setOnClickListener { view.reload() }
            }
            ViewGroupUtils.addChild(errorView, this@WebViewLoader)
        }

        // Each page start resets pageOrigin. Navigating to another origin therefore silences the
        // bridge until the page returns to the app's origin.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            pageOrigin = originOf(url)
            // Removes a previous error overlay so the reload shows the loading view instead.
            ViewGroupUtils.removeChild(this@WebViewLoader, errorView)
            loadingView?.visibility = VISIBLE
            bringChildToFront(loadingView)
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The loading view is hidden just above 95 rather than at 100. onPageStarted sets it
            // VISIBLE again for the next page.
            if (newProgress > 95) {
                loadingView?.visibility = GONE
            }
            super.onProgressChanged(view, newProgress)
        }
    }


    /**
     * Each call adds another WebView and overwrites the field, so it should run once, before
     * loadUrl. loadUrl does nothing while webView is null.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        val mWebView = WebView(context).also {
            webView = it
            it.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(it)
        }

        mWebView.apply {

            // 同一个桥接对象以两个名字注册给 JS
            val bridge = JsBridge(this@WebViewLoader)
            // Each JS name exposes both annotated methods, so getUserInfo.appPay(...) also works.
            addJavascriptInterface(bridge, "getUserInfo")
            addJavascriptInterface(bridge, "appPay")
            settings.run {
                javaScriptEnabled = true                    // 允许执行 JS，mWebView 核心能力，必须开。
                javaScriptCanOpenWindowsAutomatically = true// 允许 JS 自动打开新窗口。
                loadWithOverviewMode = true                 // 缩小页面内容使其适应屏幕宽度，否则大屏页面在手机上显示不全。
                allowFileAccess = true                      // 允许加载本地文件（file://）。
                setSupportZoom(false)                       // 禁用手势缩放支持，不允许用户双指缩放网页。
                displayZoomControls = false                 // 不显示内置缩放控件（+ - 按钮），避免干扰 UI。
                builtInZoomControls = true                  // 允许启用 WebView 内置的缩放控件（与上面配合，实际控件是否显示由 displayZoomControls 决定）。
                useWideViewPort = true                      // 解析 HTML 时采用 mWebView 内容的宽度，即允许页面 viewport 设置宽度属性生效，否则页面可能按 980px 渲染。
                setSupportMultipleWindows(true)             // 允许 JS 打开多个窗口。

                domStorageEnabled = true                              // 开启 DOM Storage（LocalStorage / SessionStorage），很多 H5 页面用它缓存数据。
                setGeolocationEnabled(true)                           // 允许使用 HTML5 定位 API（navigator.geolocation），否则 JS 调用定位无响应。
                cacheMode = WebSettings.LOAD_NO_CACHE                 // 不使用缓存，每次都从网络拉取最新数据。
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW   // 不允许 HTTPS 页面加载 HTTP 资源。
            }

            // The this@WebViewLoader qualifier is needed because, inside apply, a bare
            // webViewClient would refer to the WebView's own property.
            webViewClient = this@WebViewLoader.webViewClient    // 用自定义 WebViewClient 处理页面开始加载与加载错误
            webChromeClient = this@WebViewLoader.webChromeClient     // 用自定义 WebChromeClient 处理加载进度
        }
    }

    fun loadUrl(url: String) {
        // The WebView was added after the loading view and would cover it, so the loading view is
        // raised first.
        bringChildToFront(loadingView)
        appOrigin = originOf(url)
        webView?.loadUrl(url)
    }

    // ======================================================
    // JS → Android 桥接
    // ======================================================
    private class JsBridge(view: WebViewLoader) {

        // 弱引用：防止 JsBridge 持有 WebViewLoader 的强引用，导致 Activity 无法回收。
        private val viewRef = WeakReference<WebViewLoader?>(view)

        // 页面已离开 App 加载的源时，桥接不再响应
        private fun view() = viewRef.get()?.takeIf { it.appOrigin != null && it.appOrigin == it.pageOrigin }

        /**
         * view() yields null when the loader has been collected, appOrigin is null or the page
         * origin differs. In those cases this returns null and appPay does nothing.
         */
        @JavascriptInterface
        fun getUserInfo(): String? {
            val info = view()?.getUserInfo()
            AppLogger.d(info)
            return info
        }

        @JavascriptInterface
        fun appPay(json: String) {
            view()?.appPay(json)
        }
    }

    /**
     * Returns the stored user as JSON with appVersion set. With no stored user it opens the login
     * screen and returns null, which JS receives as null.
     */
    fun getUserInfo(): String? {
        val userInfo2 = UserPrefs.userInfo
        return if (userInfo2 == null) {
            // 未登录：跳转登录页
            context?.startActivity(Intent(context, LoginInActivity::class.java))
            null
        } else {
            userInfo2.appVersion = "4.17.4"
            Gson().toJson(userInfo2)
        }
    }

    /**
     * Returns early when the context does not resolve to a FragmentActivity. The coroutine runs in
     * the activity's lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    fun appPay(json: String?) {
        val activity = ActivityUtils.getActivity(context) as? FragmentActivity ?: return
        activity
            .lifecycleScope
            .launch(PayErrorHandler(this)) {
                // The sheet is built on the main thread, because appPay is entered from the bridge
                // thread.
                withContext(Dispatchers.Main) {
                    // Parsing happens inside the coroutine, so a JSON syntax error is turned into
                    // a toast by PayErrorHandler. The result is kept in the field because the
                    // sheet's click handlers read it later.
                    payParams = Gson().fromJson(json, PayParams::class.java)
                    val dialog = ActionSheetDialog(context)
                    dialog
                        .setOnAlipayClick { PayDialogCoroutine.payWithAlipay(this@WebViewLoader, activity, dialog, it) }
                        .setOnWechatClick { PayDialogCoroutine.payWithWechat(this@WebViewLoader, activity, dialog, it) }
                        .show()
                }
            }
    }

    /**
     * This also calls initWebView, so a caller that uses it should not call initWebView again.
     */
    fun initPayReceiver() {
        payHelper = OrderPresenter(this)
        payReceiver = PayResultReceiver(context, "action_wx_pay_success")
        payReceiver!!.setOnReceiverListener { action, bundle -> onPayActionReceived(this, action, bundle) }

        initWebView()
    }

    /**
     * The presenter's failure message is shown as a toast.
     */
    override fun orderFail(msg: String?) {
        ToastUtils.show(context, msg)
    }

    /**
     * Alipay reports its result through this callback. A WeChat success arrives instead through
     * the receiver broadcast.
     */
    override fun orderSuccess(info: AlipayInfo?) {
        if (info == null) return
        val activity = ActivityUtils.getActivity(context) as? FragmentActivity ?: return
        AlipayLauncher.pay(activity, info.payParam, object : AlipayLauncher.PayCallback {
            override fun onSuccess() {
                WebViewLoader.onPaySuccess(this@WebViewLoader)
            }
            override fun onError(msg: String) {
                ToastUtils.show(context, msg)
            }
        })
    }
    override fun orderSuccess(info: WXpayInfo?) {
        if (info == null) return
        val param = info.payParam
        // The order info is serialized into param.ext before being handed to the WeChat launcher.
        if (info.orderInfo != null) param.ext = Gson().toJson(info.orderInfo)
        WxPayLauncher.pay(context, param)
    }

    fun pauseWebView() {
        webView?.onPause()
        // pauseTimers affects every WebView in the process, not only this one. resumeWebView
        // undoes it in reverse order.
        webView?.pauseTimers()
    }

    fun resumeWebView() {
        webView?.resumeTimers()
        webView?.onResume()
    }

    /**
     * The view is inflated once and reused. Its bn button removes it again.
     */
    fun showPaySuccessView() {
        if (paySuccessView == null) {
            paySuccessView = inflater.inflate(R.layout.layout_pay_success, this, false)
            val btn = paySuccessView?.findViewById<View>(R.id.bn)
            btn?.setOnClickListener { ViewGroupUtils.removeChild(this@WebViewLoader, paySuccessView) }
        }
        ViewGroupUtils.addChild(paySuccessView, this)
    }

    /**
     * After this, webView is null, so loadUrl, pauseWebView and resumeWebView do nothing.
     * payHelper and payReceiver keep their references.
     */
    fun release() {
        payHelper?.detachView()
        webView?.let {
            removeView(it)
            it.destroy()
            webView = null
        }
        payReceiver?.unregister()
    }

    // ======================== Async Coroutine Holder ========================
    /** 协程异常处理器，捕获 appPay 内的异常并以 Toast 提示。 */
    private class PayErrorHandler(private val loader: WebViewLoader) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * Any exception thrown in appPay's coroutine ends here. Its message may be null.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ToastUtils.show(loader.context, exception.message)
        }
    }

    /**
     * 支付弹窗点击逻辑：发起对应渠道的下单并关闭弹窗。
     */
    private object PayDialogCoroutine {

        /**
         * "alipay_APP" selects the channel. The presenter answers through orderSuccess(AlipayInfo)
         * or orderFail.
         */
        fun payWithAlipay(loader: WebViewLoader, activity: FragmentActivity, dialog: ActionSheetDialog, view: View) {
            loader.payHelper?.pay(activity, "alipay_APP", loader.payParams)
            dialog.dismiss()
        }

        /**
         * "wxPay_APP" selects WeChat. Its answer arrives through orderSuccess(WXpayInfo) or
         * orderFail.
         */
        fun payWithWechat(loader: WebViewLoader, activity: FragmentActivity, dialog: ActionSheetDialog, view: View) {
            loader.payHelper?.pay(activity, "wxPay_APP", loader.payParams)
            dialog.dismiss()
        }
    }

    companion object {

        /** scheme://host[:port] of url, or null when it has none. */
        fun originOf(url: String?): String? =
            url?.let { Uri.parse(it) }?.takeIf { it.scheme != null && it.authority != null }?.let { "${it.scheme}://${it.authority}" }

        /**
         * Only the WeChat success action is acted on, and every other action is ignored.
         */
        private fun onPayActionReceived(loader: WebViewLoader, action: String, bundle: Bundle) {
            when (action) {
                "action_wx_pay_success" -> loader.showPaySuccessView()
                else -> {}
            }
        }

        /**
         * This is reached from the Alipay onSuccess callback.
         */
        private fun onPaySuccess(loader: WebViewLoader) {
            loader.showPaySuccessView()
        }
    }
}
