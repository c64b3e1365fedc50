package com.lanrozo.course

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.lanrozo.AppUnderTest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Asks the backend stand-in directly, as the seeded user [userId], what it now holds: the
 * envelope's result of [method] [path] (with a JSON [body] for POST).
 */
fun AppUnderTest.ask(path: String, userId: String = "10001", method: String = "GET", body: String? = null): JsonElement {
    // The server issues the token for userId, so the answer holds only what that user has.
    val request = Request.Builder().url(server.baseUrl() + path).header("token", server.tokenOf(userId))
        .method(method, body?.toRequestBody("application/json".toMediaType())).build()
    // A fresh client with no app interceptors; use() closes the response even when the check below
    // throws.
    OkHttpClient().newCall(request).execute().use {
        val envelope = JsonParser.parseString(it.body!!.string()).asJsonObject
        // Any code other than 1000 fails with the path and the server's msg, so a caller never
        // reads a result the server did not send.
        check(envelope["code"].asInt == 1000) { "$path: ${envelope["msg"]}" }
        return envelope["result"]
    }
}

/** The texts of the views shown under [view]. */
fun shownTexts(view: android.view.View): List<String> = when {
    // isShown also checks the ancestors, so a hidden subtree gives no texts even where children
    // are VISIBLE.
    !view.isShown -> emptyList()
    // Buttons and EditTexts are TextViews too, so they count here; empty texts are left out.
    view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The latest toast's text. */
fun latestToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

/**
 * Made together with the service inside the bind setup, but attached only once the connection
 * exists.
 */
private var relay: MediaSessionRelay? = null

/** The AudioService that deviceMedia() set up. */
var audioService: com.lanrozo.voice.AudioService? = null

/**
 * The device's media: the app's MediaBrowser reaches AudioService and is connected, as MainActivity
 * leaves it at start; the media player knows every address as a ten-minute stream (Robolectric's
 * player plays only what it is told about). MediaSessionRelay stands in for the system's media
 * session service, which Robolectric lacks.
 */
fun deviceMedia() {
    // ButterKnife's debounced clicks switch themselves on again through a handler of the looper of
    // the test that clicked first, so each test starts with them on, as each app start does.
    org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener::class.java, "enabled", true)
    // a device that has been on a while: the app drops taps within half a second of the clock's start
    aMomentLater()
    // Every address gets a 600_000 ms (ten-minute) duration and no preparation delay, so playback
    // starts at once.
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 0) }
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    // Binding to AudioService returns this service's binder, so the app's MediaBrowser talks to
    // the instance kept in audioService.
    org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
        android.content.ComponentName(app, com.lanrozo.voice.AudioService::class.java),
        org.robolectric.Robolectric.setupService(com.lanrozo.voice.AudioService::class.java).also { audioService = it; relay = MediaSessionRelay(it) }
            .onBind(android.content.Intent(androidx.media.MediaBrowserServiceCompat.SERVICE_INTERFACE))
    )
    val connection = org.koin.core.context.GlobalContext.get().get<com.lanrozo.voice.MusicServiceConnection>()
    // The main looper advances 10 ms per step, but the limit is 5 s of wall-clock time, so a
    // connection that never comes fails rather than hangs.
    val end = System.currentTimeMillis() + 5_000
    while (connection.isConnected.value != true) {
        check(System.currentTimeMillis() < end) { "audio service not connected" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    }
    // attach needs the connected MusicServiceConnection, so it has to come after the loop.
    relay!!.attach(connection)
}

/** The activity the app's [launch] starts from another screen, built and set up. */
fun <T : android.app.Activity> started(type: Class<T>, launch: (android.content.Context) -> Unit): T {
    // A plain Activity gives launch() a context whose startActivity calls Robolectric records.
    val from = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    launch(from)
    val intent = org.robolectric.Shadows.shadowOf(from).nextStartedActivity
    // Fails with the component that actually started, for when launch opened some other screen.
    check(intent.component!!.className == type.name) { "started ${intent.component}" }
    return org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
}

/** Clicks the shown text view under [root] whose text is [text], or the row around it that takes clicks. */
fun clickText(root: android.view.View, text: String) {
    fun find(view: android.view.View): android.view.View? = when {
        !view.isShown -> null
        view is android.widget.TextView && view.text?.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    // The first match in depth-first child order wins; a hidden match is never found.
    var view: android.view.View = checkNotNull(find(root)) { "no \"$text\" shown" }
    // Climbs to the nearest ancestor with a click listener but stops at root, so root is clicked
    // if nothing below it listens.
    while (!view.hasOnClickListeners() && view !== root && view.parent is android.view.View) view = view.parent as android.view.View
    view.performClick()
}


/** Lets half a second pass, as between two taps of a user (the app drops taps closer together). */
fun aMomentLater() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))

/** The device is on Wi-Fi (Robolectric's default network is mobile data, where the players ask first). */
fun onWifi() {
    // Replaces the active network with a connected Wi-Fi one, so players start without asking
    // about mobile data.
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val manager = app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
    org.robolectric.Shadows.shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
        android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED))
}
