package com.lanrozo.live

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** The first shown TextView under this view (itself included) whose text is [text]. */
fun View.findText(text: String): TextView? = when {
    // isShown also needs every ancestor visible, so text in hidden tabs or pages never matches.
    !isShown -> null
    this is TextView && this.text?.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** The direct child of this group (a list row) that shows [text]. */
fun ViewGroup.row(text: String): View? =
    (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findText(text) != null }

/**
 * Searches only the activity's own window. Dialogs have windows of their own.
 */
fun Activity.findText(text: String): TextView? = window.decorView.findText(text)

/** The added fragment of class [type] anywhere under this activity's fragment managers. */
inline fun <reified T : Fragment> FragmentActivity.fragment(): T? = find(supportFragmentManager, T::class.java)

fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
    for (f in manager.fragments) {
        // Only a fragment with a created view counts, so one not yet created or already torn down
        // is passed over.
        if (type.isInstance(f) && f.view != null) return type.cast(f)
        // Child managers are searched depth first, so a nested match returns before a later
        // fragment of the parent.
        find(f.childFragmentManager, type)?.let { return it }
    }
    return null
}

/** What the backend answers (the envelope's result) to a GET of [path] by the signed-in user 10001. */
fun com.lanrozo.AppUnderTest.get(path: String): com.google.gson.JsonObject {
    // Goes to the backend directly, bypassing the app, to read what the server has stored.
    val connection = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
    // Always sent as user 10001, whoever is signed in to the app.
    connection.setRequestProperty("token", server.tokenOf("10001"))
    val envelope = connection.inputStream.reader().use { com.google.gson.JsonParser.parseReader(it).asJsonObject }
    // Only result is kept, and an envelope without one throws.
    return envelope["result"].asJsonObject
}

/**
 * The device's media: the audio service the screens' MediaBrowser (the audio mini-bar) connects to,
 * and a media player that knows every address as a ten-minute stream.
 */
fun audioService() {
    // MediaInfo(600_000, 0) gives every stream a duration of 600 000 ms (ten minutes) and no
    // preparation delay.
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 0) }
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    // The binder is the one the service returns for SERVICE_INTERFACE, the action a MediaBrowser
    // binds with.
    org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
        android.content.ComponentName(app, com.lanrozo.voice.AudioService::class.java),
        org.robolectric.Robolectric.setupService(com.lanrozo.voice.AudioService::class.java)
            .onBind(android.content.Intent(androidx.media.MediaBrowserServiceCompat.SERVICE_INTERFACE))
    )
}
