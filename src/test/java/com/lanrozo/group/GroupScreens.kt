package com.lanrozo.group

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import androidx.media.MediaBrowserServiceCompat
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.user.fragment.UserFragment
import com.lanrozo.voice.AudioService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import unnamed.ClickUtils

/** The envelope's result of [method] [path] asked of the backend as user [userId]. */
fun AppUnderTest.ask(path: String, userId: String = "10001", method: String = "GET"): JsonElement {
    val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
    connection.requestMethod = method
    // The token of userId, so the request acts as that user.
    connection.setRequestProperty("token", server.tokenOf(userId))
    // Every reply is an envelope. Only code 1000 passes; otherwise the check fails with the path
    // and msg.
    val envelope = connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
    check(envelope["code"].asInt == 1000) { "$path: ${envelope["msg"]}" }
    return envelope["result"]
}

/**
 * Main, signed in as [userId], on the Me tab, once [item] (a view of the tab) shows. Main's audio
 * bar connects to the app's audio service, which is registered first.
 */
fun AppUnderTest.meTab(item: Int, userId: String = "10001"): MainActivity {
    signIn(userId)
    val app = RuntimeEnvironment.getApplication()
    // Registered before MainActivity starts, so that its bind to AudioService receives the
    // service's binder.
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java),
        Robolectric.setupService(AudioService::class.java).onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_mine
    // Waits until the Me fragment exists and shows [item]. Until then, me() would find nothing.
    waitFor { main.supportFragmentManager.fragments.any { it is UserFragment && it.view?.findViewById<View>(item)?.isShown == true } }
    return main
}

/** The view [id] of the Me tab (the home tab has views of the same ids). */
fun <T : View> MainActivity.me(id: Int): T =
    supportFragmentManager.fragments.filterIsInstance<UserFragment>().single().requireView().findViewById(id)

/**
 * Taps the view as a finger does: the app drops taps closer together than half a second, so the
 * clock moves on first (and the app-wide tap clock starts again); a view without its own click
 * listener passes the tap to the row around it.
 */
fun tap(view: View) {
    // Clears the app-wide last-click time, then moves the clock a second, well past the
    // half-second guard, so this tap is not dropped.
    ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickUtils, 0L)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    var target = view
    // Climbs to the nearest view with a click listener. If there is none, the topmost view gets
    // the click.
    while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
    target.performClick()
    // Runs what the click posted.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The first shown TextView under this view whose text is [text]. */
fun View.findText(text: String): TextView? = when {
    // Hidden views and all their children are skipped, so text on a hidden page never matches.
    !isShown -> null
    // The whole text must match, not a prefix.
    this is TextView && this.text?.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

fun Activity.findText(text: String): TextView? = window.decorView.findText(text)

/** The texts shown under this view, in layout order. */
fun View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/**
 * When the text is missing, the failure lists every shown text.
 */
fun Activity.tapText(text: String) = tap(checkNotNull(findText(text)) { "no \"$text\" in ${window.decorView.shownTexts()}" })

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

/**
 * Turns the date wheel to [position] as a finger does: it settles there and tells its listeners
 * (which fill the month and day wheels for the year and month picked).
 */
fun settle(wheel: com.lanrozo.widget.WheelView, position: Int) {
    val old = wheel.getValue()
    wheel.setValue(position)
    // setValue alone tells no listener. The base wheel's private onItemChanged is called with the
    // old and new positions, as a scroll would.
    com.common.wheel.WheelView::class.java.getDeclaredMethod("onItemChanged", Int::class.java, Int::class.java)
        .apply { isAccessible = true }.invoke(wheel, old, wheel.getValue())
}

/** Waits until the dialog shows, with what it posts to do once shown done. */
fun AppUnderTest.shown(dialog: androidx.fragment.app.DialogFragment) {
    waitFor { dialog.view?.isAttachedToWindow == true }
    // Runs what the dialog posted once shown, such as filling its wheels.
    shadowOf(Looper.getMainLooper()).idle()
}
