package com.lanrozo.pay

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.voice.AudioService
import com.lanrozo.wxapi.WXPayEntryActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.MediaBrowserServiceCompat
import butterknife.internal.DebouncingOnClickListener
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ClickUtils
import com.tencent.mm.opensdk.modelpay.PayResp
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Base of the shop's job tests: the audio service the screens' player bar binds to, a clock past
 * the app's double-tap guards, and no click guard or pay receiver left over from an
 * earlier test (the app keeps them in static state, which outlives a test's application).
 */
abstract class ShopTest : AppUnderTest() {

    @Before
    fun openShop() {
        val app = RuntimeEnvironment.getApplication()
        // The player bar binds the audio service, so binding it gets the binder of a real service
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java),
            Robolectric.setupService(AudioService::class.java).onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        // Moving the clock on a second lets guards that compare against elapsed time accept the
        // first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Half of Long.MIN_VALUE keeps now minus lastClickTime large and positive; Long.MIN_VALUE
        // itself would overflow on subtraction.
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // ButterKnife's debounce flag is static and is cleared on a click, so a test that ends
        // right after a tap would leave it cleared.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    @After
    fun closeShop() {
        // The singleton keeps the receivers of the last test's application; clearing it makes the
        // next instance start empty.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }
}

/** The envelope's result of [method] [path] (with a JSON [body]) asked of the backend as user [userId]. */
fun AppUnderTest.ask(path: String, userId: String = "10001", method: String = "GET", body: String? = null): JsonElement {
    val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
    connection.requestMethod = method
    // The backend knows the user by this token.
    connection.setRequestProperty("token", server.tokenOf(userId))
    if (body != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    // An HTTP error status throws here before the envelope is read.
    val envelope = connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
    // Code 1000 is the backend's success code; any other code fails with the backend's message.
    check(envelope["code"].asInt == 1000) { "$path: ${envelope["msg"]}" }
    return envelope["result"]
}

/** The user as the backend now holds them. */
fun AppUnderTest.account(userId: String = "10001"): JsonObject = JsonParser.parseString(server.userJson(userId)).asJsonObject

/** Whether the backend has granted the user the product, e.g. "album:101". */
fun AppUnderTest.owns(product: String, userId: String = "10001"): Boolean =
    account(userId)["bought"]?.takeIf { it.isJsonArray }?.asJsonArray?.contains(JsonPrimitive(product)) == true

/** The user's orders in that state (0 unpaid, 1 paid, 2 shipped, 3 completed, 4 refunded), newest first. */
fun AppUnderTest.orders(status: Int, userId: String = "10001"): List<JsonObject> =
    ask("yuzhilaiMall/order/page?orderStatus=$status&pageNo=1&pageSize=50", userId)
        .asJsonObject["records"].asJsonArray.map { it.asJsonObject }

/**
 * WeChat Pay's side of a payment the user completes in WeChat: its server's notice for the user's
 * latest unpaid WeChat order, then WeChat's answer to the app (WXPayEntryActivity.onResp, errCode 0,
 * with the order info the app sent along as extData).
 */
fun AppUnderTest.weChatPays(userId: String = "10001") {
    val lines = orders(0, userId).filter { it["paymentMethod"].asString == "wxPay_APP" }
    // Orders are newest first, so this is the latest unpaid WeChat order; having none throws.
    val order = lines.first()
    val outTradeNo = order["outTradeNo"].asString
    // One trade number can cover several order lines, and the notice pays their sum, e.g. 2900 +
    // 4500 = 7400.
    val total = lines.filter { it["outTradeNo"].asString == outTradeNo }.sumOf { it["totalFee"].asLong }
    ask("yuzhilaiMall/order/notify/wxPay", userId, "POST",
        """{"out_trade_no":"$outTradeNo","total_fee":"$total","result_code":"SUCCESS"}""")
    val info = JsonObject().apply {
        add("orderGroupId", order["orderGroupId"])
        addProperty("orderType", order["orderType"].asString)
        addProperty("outTradeNo", outTradeNo)
        addProperty("paymentMethod", "wxPay_APP")
        addProperty("productType", order["productType"].asString)
    }
    // The entry screen is only created, and its onResp is called directly with the payment's
    // reply.
    val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
    entry.onResp(PayResp().apply {
        errCode = 0
        extData = info.toString()
    })
}

/** Picks Alipay (or WeChat Pay) in the pay-method sheet that is showing. */
fun choosePayment(alipay: Boolean = true) {
    // The pay-method sheet must already be showing as the latest dialog.
    ShadowDialog.getLatestDialog().findViewById<View>(if (alipay) R.id.alipay else R.id.wx).performClick()
}

/** The first shown TextView under this view whose text is [text]. */
fun View.findText(text: String): TextView? = when {
    // Hidden views are skipped with all their children; the search is depth-first, in child order.
    !isShown -> null
    this is TextView && this.text?.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

fun Activity.findText(text: String): TextView? = window.decorView.findText(text)

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

/** Clicks the row (or view) that takes clicks around the shown text [text] under this activity. */
fun Activity.clickText(text: String) {
    var view: View = checkNotNull(findText(text)) { "no \"$text\" shown" }
    // Climb to the nearest ancestor with a click listener; if none is found, the topmost view
    // reached gets the click.
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
}

/** The screen of class [type] that [launch] starts from another app screen, built and set up. */
fun <T : Activity> AppUnderTest.opened(type: Class<T>, launch: (Activity) -> Unit): T {
    // A plain host screen records what the launch helper starts, so the target can be built from
    // that intent.
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    launch(host)
    return Robolectric.buildActivity(type, nextStarted(host, type)).setup().get()
}
