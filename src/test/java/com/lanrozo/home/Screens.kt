package com.lanrozo.home

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.voice.AudioService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The texts of the text views under this view that are shown on the screen, in layout order. */
fun View.shownTexts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(v: View) {
        // isShown is false if this view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!v.isShown) return
        if (v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(this)
    return texts
}

/** The shown text view with exactly this text, or null. */
fun View.shownText(text: String): TextView? {
    if (!isShown) return null
    if (this is TextView && this.text.toString() == text) return this
    // Depth first, so the first match in layout order wins.
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).shownText(text)?.let { return it }
    return null
}

/**
 * Taps the view the way a finger does: the app drops taps closer together than half a second
 * (ClickUtils), so the clock moves on first.
 */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    var target: View? = view
    // A row often carries the click listener rather than its text view, so the nearest clickable
    // ancestor is tapped; if there is none, the view itself is.
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    (target ?: view).performClick()
    // Runs the work the click posted before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the shown text (or the row holding it) under this view. */
fun View.tapText(text: String) = tap(checkNotNull(shownText(text)) { "no \"$text\" in ${shownTexts()}" })

/**
 * The audio service the screens with the audio bar (MainActivity, ...) connect to; Robolectric
 * hands this binder to every bind that has none of its own.
 */
fun registerAudioService() {
    val app = RuntimeEnvironment.getApplication()
    // Binds to AudioService then get this binder instead of nothing.
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, AudioService::class.java),
        Robolectric.setupService(AudioService::class.java).onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
    )
}

/** MainActivity as the launcher opens it for a signed-in user. */
fun startMain(): MainActivity {
    // Registered first, because MainActivity binds to the audio service during setup().
    registerAudioService()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}
