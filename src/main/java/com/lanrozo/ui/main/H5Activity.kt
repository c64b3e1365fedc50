/*
 * Hosts a web page inside a WebView and serves the native actions it asks for: user info, payment,
 * sharing, refund and opening a live room. One JsBridge object is registered under ten names, and
 * it is created with this activity, whose public methods match those names. Payment calls store a
 * PayParams in a shared field and show a sheet, and the chosen channel goes to OrderPresenter.
 * Alipay results come back through a callback, and WeChat results come back through a broadcast
 * receiver; both end in paySuccess. Refund and column lookups run through their presenters and
 * return through the contract callbacks.
 */
package com.lanrozo.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.common.FlowBus
import com.google.gson.Gson
import com.lanrozo.R
import com.lanrozo.base.WebActivity
import com.lanrozo.bean.LiveColumnData
import com.lanrozo.bean.other.ShareItem
import com.lanrozo.bean.pay.AlipayInfo
import com.lanrozo.bean.pay.OrderInfo
import com.lanrozo.bean.pay.PayParams
import com.lanrozo.bean.pay.WXpayInfo
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.ui.live.action.LiveBrowseActivity
import com.lanrozo.ui.shop.activity.PaySuccessActivity
import com.lanrozo.view.WebViewLoader
import com.umeng.socialize.UMShareAPI
import org.koin.android.ext.android.get
import unnamed.ActionSheetDialog
import unnamed.AlipayLauncher
import unnamed.ColumnContract
import com.lanrozo.widget.ConfirmDialog
import unnamed.JsBridge
import unnamed.LiveColumnPresenter
import unnamed.OrderContract
import unnamed.OrderPresenter
import unnamed.PayResultReceiver
import unnamed.RefundContract
import unnamed.RefundPresenter
import unnamed.ToastUtils
import unnamed.UserPrefs
import unnamed.WxPayLauncher

class H5Activity : WebActivity(), OrderContract.View, RefundContract.View, ColumnContract.View {

    /**
     * The single JsBridge instance registered under every bridge name; it is released in
     * onDestroy.
     */
    private var aNative: JsBridge? = null
    private var receiver: PayResultReceiver? = null

    // 网页分享
    private var shareItem: ShareItem? = null
    private var mShareDialogFragment: ShareDialogFragment? = null

    /**
     * The last payment request. The sheet's button lambdas read this field when clicked, not when
     * the sheet was built, so a newer request replaces what an open sheet would pay.
     */
    private var params: PayParams? = null

    private var orderPresenter: OrderPresenter? = null
    private var refundPresenter: RefundPresenter? = null
    private var columnPresenter: LiveColumnPresenter? = null

    @SuppressLint("JavascriptInterface")
    override fun init() {
        window.setFormat(PixelFormat.TRANSLUCENT)

        url = intent.getStringExtra("url")
        println("aaaaaaaaaaaaa$url")
        topBar = findViewById(R.id.top_bar)
        val container = findViewById<FrameLayout>(R.id.container)
        webView = WebView(this)
        // -1 is MATCH_PARENT, so the WebView fills the container in both directions.
        webView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        container.addView(webView)
        orderPresenter = OrderPresenter(this)
        refundPresenter = RefundPresenter(this)
        columnPresenter = LiveColumnPresenter(this)
        aNative = JsBridge(this)
        // Interfaces added with addJavascriptInterface only become visible to pages loaded after
        // the call, so all of them are attached before super.init(), ahead of any load the base
        // class may start.
        webView.addJavascriptInterface(aNative!!, "toCourse")
        webView.addJavascriptInterface(aNative!!, "vipPay") // vip支付
        webView.addJavascriptInterface(aNative!!, "getUserInfo") // 获取用户信息
        webView.addJavascriptInterface(aNative!!, "livePay")
        webView.addJavascriptInterface(aNative!!, "didSelectLive")
        webView.addJavascriptInterface(aNative!!, "appPay")
        webView.addJavascriptInterface(aNative!!, "updateAppShareData") // 网页分享
        webView.addJavascriptInterface(aNative!!, "nativeShareAction") // 网页分享
        webView.addJavascriptInterface(aNative!!, "setRefundAction") //  设置退款导航栏
        webView.addJavascriptInterface(aNative!!, "toBackstage")
        super.init()
        // 微信支付结果监听
        receiver = PayResultReceiver(this, "action_wx_pay_success").apply {
            setOnReceiverListener { action, bundle ->
                if ("action_wx_pay_success" == action) {
                    val extData = bundle.getString("extData")
                    paySuccess(Gson().fromJson(extData, OrderInfo::class.java))
                }
            }
        }
    }

    /** Whether the page now showing is on the site the app opened, or the group page it opens after a payment. */
    private fun isAppPage() = WebViewLoader.originOf(pageUrl).let {
        // A null origin for the current page, for example when it cannot be parsed, always counts
        // as not an app page.
        it != null && (it == WebViewLoader.originOf(url) || it == WebViewLoader.originOf(GROUP_PAGE))
    }

    fun getUserInfo(): String? {
        // A page the app didn't open doesn't read the profile.
        if (!isAppPage()) return null
        val userInfo = UserPrefs.userInfo
        if (userInfo == null) {
            // With no stored user, the app returns to MainActivity with the logout extra and
            // closes this page. JavaScript then gets null, the same as for a foreign page.
            startActivity(Intent(this, MainActivity::class.java).putExtra("com.lanrozo.key_log", "com.lanrozo.key_logout"))
            finish()
            return null
        }
        // The version is written onto the stored user object before serialising, so the page sees
        // it in the JSON.
        userInfo.appVersion = "4.17.4"
        return Gson().toJson(userInfo)
    }

    @Deprecated("Use {@link #appPay(View, String)} ()} instead.")
    fun livePay(message: String?) {
        if (!isAppPage()) return
        val params = Gson().fromJson(message, PayParams::class.java)
        this.params = params
        // Whatever product type the page sent, a live purchase is always sent as type "4".
        params.productType = "4"
        val actionSheetDialog = ActionSheetDialog(this)
        actionSheetDialog.setAlipayAction {
            orderPresenter!!.pay(this@H5Activity, "alipay_APP", this@H5Activity.params)
            actionSheetDialog.dismiss()
        }
                .setWxPayAction {
                    orderPresenter!!.pay(this@H5Activity, "wxPay_APP", this@H5Activity.params)
                    actionSheetDialog.dismiss()
                }
                .show()
    }

    /**
     * VIP
     */
    @Deprecated("Use {@link #appPay(View, String)} ()} instead.")
    fun vipPay(month: Int) {
        if (!isAppPage()) return
        // The month count is passed as text, so vipPay(3) builds PayParams("1", "3", null).
        params = PayParams("1", month.toString(), null)
        val actionSheetDialog = ActionSheetDialog(this)
        actionSheetDialog.setAlipayAction {
            orderPresenter!!.pay(this@H5Activity, "alipay_APP", this@H5Activity.params)
            actionSheetDialog.dismiss()
        }
                .setWxPayAction {
                    orderPresenter!!.pay(this@H5Activity, "wxPay_APP", this@H5Activity.params)
                    actionSheetDialog.dismiss()
                }
                .show()
    }

    fun appPay(message: String?) {
        if (!isAppPage()) return
        // Unlike livePay, the page's PayParams is used as sent, with no field overridden.
        params = Gson().fromJson(message, PayParams::class.java)
        val actionSheetDialog = ActionSheetDialog(this)
        println("ggggggggggg$message")
        actionSheetDialog.setAlipayAction {
            orderPresenter!!.pay(this@H5Activity, "alipay_APP", this@H5Activity.params)
            actionSheetDialog.dismiss()
        }
                .setWxPayAction {
                    orderPresenter!!.pay(this@H5Activity, "wxPay_APP", this@H5Activity.params)
                    actionSheetDialog.dismiss()
                }
                .show()
    }

    // 支付回调结果
    fun paySuccess(info: OrderInfo?) {
        // The toast shows even when info is null. A null info then does nothing more.
        ToastUtils.show(this, "支付成功")
        if (info == null) return
        if ("2" == info.orderType) {
            // Group orders stay in this WebView, so groupId "88" loads group.html?groupId=88.
            // isAppPage accepts that origin, so the page keeps its bridge access.
            webView.loadUrl(GROUP_PAGE + info.orderGroupId)
        } else {
            if (info.productType == "11") {
                // Product type "11" stays on the page and reloads it after the user taps OK. Every
                // other type posts a profile refresh, opens the success screen and leaves.
                get<MessageTipDialog>().apply {
                    setTitleText(this@H5Activity.getString(R.string.tip))
                    setContentText("支付成功")
                    setBtnText("确定")
                    setShowCancel(false)
                    setOnDialogButtonClickListener {
                        dismiss()
                        webView.reload()
                    }
                    show(supportFragmentManager, "confirm")
                }
            } else {
                FlowBus.with<String>("com.lanrozo.key_log").post(lifecycleScope, "com.lanrozo.personal_update")
                PaySuccessActivity.launch(this, info.productType)
                onBackPressed()
            }
        }
    }

    override fun layout(): Int {
        return R.layout.activity_h5
    }

    override fun setTitle(title: String) {
        topBar.setTitle(title)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存分享的 回调
        if (shareItem != null) {
            UMShareAPI.get(this).onSaveInstanceState(outState)
        }
    }

    fun updateAppShareData(data: String?) {
        shareItem = Gson().fromJson(data, ShareItem::class.java)
        // One dialog is created and reused. Later calls only swap in the newest ShareItem and
        // rebind the share icon.
        if (mShareDialogFragment == null) {
            mShareDialogFragment = ShareDialogFragment.getInstance()
        }
        mShareDialogFragment!!.setShareItem(shareItem)
        setToolBarEvent(null, ContextCompat.getDrawable(this, R.mipmap.ic_share)) { mShareDialogFragment!!.show(supportFragmentManager) }
    }

    fun nativeShareAction() {
        // This does nothing until updateAppShareData has created the dialog.
        mShareDialogFragment?.show(supportFragmentManager)
    }

    fun setRefundAction(data: String?) {
        setToolBarEvent("申请退款", null) {
            ConfirmDialog.AlertDialogBuilder(this)
                    .setTitle(getString(R.string.tip))
                    .setMessage("是否确认退款？")
                    .setPositiveListener {
                        // The refund JSON is parsed only when the user confirms, not when the
                        // toolbar button is set.
                        val payParams = Gson().fromJson(data, PayParams::class.java)
                        refundPresenter!!.refund(this@H5Activity, payParams)
                    }
                    .setNegativeListener(null)
                    .setCancelable(false)
                    .show()
        }
    }

    override fun refundSuccess(message: String) {
        ToastUtils.show(this, message)
        // RESULT_OK lets the caller know a refund went through before this screen closes.
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }

    override fun refundFailure(message: String) {
        ToastUtils.show(this, message)
    }

    override fun orderFail(msg: String) {
        ToastUtils.show(this, msg)
    }

    // 支付宝支付
    override fun orderSuccess(order: AlipayInfo) {
        AlipayLauncher.pay(this, order.orderString, object : AlipayLauncher.PayCallback {
            override fun onError(error: String) {
                ToastUtils.show(this@H5Activity, error)
            }

            override fun onSuccess() {
                this@H5Activity.paySuccess(order.orderInfo)
            }
        })
    }

    // 微信支付
    override fun orderSuccess(order: WXpayInfo) {
        // When order info exists, it is serialised into the pay param's ext field so it travels
        // with the WeChat request.
        val param = order.getPayParam()
        if (order.getOrderInfo() != null) {
            param.ext = Gson().toJson(order.getOrderInfo())
        }
        WxPayLauncher.launch(this, param)
    }

    fun didSelectLive(message: String?) {
        println("dddddddddddddddd")
        // The column id comes from the URL the activity was launched with, not the page now shown.
        // For ".../x.html?columnId=7" it is "7"; if the parameter is absent, it is null.
        val columnId = Uri.parse(url).getQueryParameter("columnId")
        columnPresenter!!.loadColumn(this, columnId, message)
    }

    override fun getColumnFailure(msg: String) {
        ToastUtils.show(this, msg)
        // A failed column lookup closes the whole activity, not just the request.
        finish()
    }

    override fun getColumnSuccess(column: LiveColumnData, liveId: String) {
        if (column.liveList == null) {
            return
        }
        // Only the first live whose id matches is opened. If none match, nothing happens.
        for (liveItem in column.liveList!!) {
            if (liveId == liveItem.liveId) {
                LiveBrowseActivity.launch(this, liveItem.liveId)
                break
            }
        }
    }

    override fun onDestroy() {
        // These non-null assertions depend on init having run, since the presenters, receiver and
        // bridge are created there.
        orderPresenter!!.destroy()
        refundPresenter!!.destroy()
        columnPresenter!!.destroy()
        if (webView != null) {
            // The WebView is detached from its parent before destroy(), and the field is cleared
            // so no later code reaches the destroyed view.
            val parent = webView.parent as ViewGroup
            parent.removeView(webView)
            webView.destroy()
            webView = null
        }
        // 释放分享资源
        if (shareItem != null) {
            UMShareAPI.get(this).release()
        }
        receiver!!.unregister()
        aNative!!.release()
        super.onDestroy()
    }

    private fun setToolBarEvent(title: String?, drawable: Drawable?, listener: View.OnClickListener?) {
        // Null title or icon values are passed straight to the top bar's setters, so one call can
        // show text only, an icon only, or clear either.
        topBar.setRightText(title).setRightIcon(drawable).setRightClickListener(listener)
    }

    companion object {
        /**
         * The order's group id is appended directly to this query string.
         */
        private const val GROUP_PAGE = "https://api.shop.example/html/live/group.html?groupId="

        @JvmStatic
        fun launch(context: Context?, url: String?) {
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra("url", url)
            // With a null context, the intent is built but no activity is started.
            context?.startActivity(intent)
        }
    }
}
