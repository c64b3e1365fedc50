/*
 * Joins AudioService's framework MediaSession to the app's MediaControllers by swapping the binder
 * each side would use to reach the system for a dynamic proxy. The session's ISession proxy keeps
 * the latest playback state and metadata and pushes them to every attached controller through
 * Robolectric's MediaController shadow. Each controller's ISessionController proxy answers reads
 * from that cache and the session's queue, and turns other calls into calls on the session's
 * callback stub. The constructor attaches the session's own controller. attach(connection) is for
 * after the app's connection holds its controller, as deviceMedia() does once it reports
 * connected.
 */
package com.lanrozo.course

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Process
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.lanrozo.voice.AudioService
import com.lanrozo.voice.MusicServiceConnection
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric has no media session service, so the app's media controllers and AudioService's
 * session never reach each other. This plays that service's part for the one session: the
 * controllers' commands go to the session's callbacks, and the session's playback state and
 * metadata go to the controllers (through Robolectric's MediaController shadow, which holds and
 * announces them).
 */
class MediaSessionRelay(service: AudioService) {

    /**
     * Reflection walks from the service's MediaSessionCompat to its implementation, then to the
     * framework MediaSession inside it and that session's callback stub. If any of these private
     * fields is renamed, field() fails with "no field".
     */
    private val compat = field(service, "mediaSession") as MediaSessionCompat
    private val impl = field(compat, "mImpl")!!
    private val session = field(impl, "mSessionFwk") as MediaSession
    private val callback = field(session, "mCbStub")!!
    /**
     * Framework controllers in the order attached; announce() goes to all of them.
     */
    private val controllers = mutableListOf<MediaController>()
    /**
     * Latest values the session sent. They are served to controllers that ask, and seeded into
     * controllers attached later.
     */
    private var state: PlaybackState? = null
    private var metadata: MediaMetadata? = null

    init {
        // After mBinder is swapped, each setPlaybackState or setMetadata on the session arrives
        // here instead of at a system service. Each call caches its value and announces only that
        // value, passing null for the other.
        setField(session, "mBinder", proxy(Class.forName("android.media.session.ISession")) { name, args ->
            when (name) {
                "setPlaybackState" -> announce((args[0] as PlaybackState?).also { state = it }, null)
                "setMetadata" -> announce(null, (args[0] as MediaMetadata?).also { metadata = it })
                // the queue itself is read from the session when a controller asks for it
                "getBinderForSetQueue" -> return@proxy android.os.Binder()
            }
            // Every other ISession call returns null, which proxy() turns into false or zero where
            // the method returns a primitive.
            null
        })
        // State set on the session before the swap never passed through the proxy, so it is read
        // from the compat implementation's cache. Metadata has no such read and stays null until
        // the session sets it.
        state = (field(impl, "mPlaybackState") as android.support.v4.media.session.PlaybackStateCompat?)?.playbackState as PlaybackState?
        attach(compat.controller)
    }

    /** Serves the app's controller, once the app's MediaBrowser has connected. */
    fun attach(connection: MusicServiceConnection) = attach(field(connection, "mediaController") as MediaControllerCompat)

    private fun attach(controller: MediaControllerCompat) {
        // Robolectric's shadow wraps the framework controller, so that object is patched, stored
        // and announced to.
        val framework = controller.mediaController as MediaController
        // Replacing mSessionBinder sends every call this controller makes toward its session to
        // the handler below.
        setField(framework, "mSessionBinder", proxy(Class.forName("android.media.session.ISessionController")) { name, args ->
            when (name) {
                "getPlaybackState" -> state
                "getMetadata" -> metadata
                "getQueue" -> queue()
                "getPackageName" -> service().packageName
                "getTag" -> "AudioService"
                "registerCallback", "unregisterCallback", "sendMediaButton", "getFlags", "getExtras", "getRatingType",
                "getSessionInfo", "getLaunchPendingIntent", "getQueueTitle", "getVolumeAttributes" -> null
                else -> command(name, args)
            }
        })
        // Seeding the shadow lets a late controller read the current state and metadata at once;
        // no change callback fires for this seed.
        controllers += framework
        state?.let { shadowOf(framework).setPlaybackState(it) }
        metadata?.let { shadowOf(framework).setMetadata(it) }
    }

    /**
     * The application, whose package name is given to controllers as the session's package.
     */
    private fun service() = org.robolectric.RuntimeEnvironment.getApplication()

    /**
     * For each controller, the shadow both stores the value and fires the change callback, so
     * getters and registered callbacks agree. For example, a session setMetadata(m) calls
     * announce(null, m), which leaves every controller's playback state as it was.
     */
    private fun announce(newState: PlaybackState?, newMetadata: MediaMetadata?) = controllers.forEach {
        newState?.let { s -> shadowOf(it).setPlaybackState(s); shadowOf(it).executeOnPlaybackStateChanged(s) }
        newMetadata?.let { m -> shadowOf(it).setMetadata(m); shadowOf(it).executeOnMetadataChanged(m) }
    }

    /**
     * Builds the framework queue from the compat implementation's mQueue, and returns null when
     * that is null. ParceledListSlice is hidden framework API, so it is reached by class name and
     * its List constructor.
     */
    private fun queue(): Any? {
        @Suppress("UNCHECKED_CAST")
        val items = (field(impl, "mQueue") as List<MediaSessionCompat.QueueItem>?) ?: return null
        return Class.forName("android.content.pm.ParceledListSlice").getConstructor(List::class.java)
            .newInstance(items.map { it.queueItem })
    }

    /** A controller command (play, next, sendCustomAction, ...) as the session's callback gets it. */
    private fun command(name: String, args: Array<Any?>): Any? {
        // Maps a controller method to the stub method with the same role. Most follow on plus the
        // capitalised name: play becomes onPlay and skipToNext becomes onSkipToNext. The three
        // names listed map differently.
        val target = when (name) {
            "sendCustomAction" -> "onCustomAction"
            "sendCommand" -> "onCommand"
            "skipToQueueItem" -> "onSkipToTrack"
            else -> "on" + name.replaceFirstChar { it.uppercase() }
        }
        // The stub's methods take the controller's first argument, then caller pid and uid, then
        // the rest, hence the match on name and args.size + 2 parameters.
        val method = callback.javaClass.methods.first { it.name == target && it.parameterCount == args.size + 2 }
        // This process's pid and uid are passed as the caller. args[0] is taken as the first
        // argument, so every relayed command carries at least one.
        method.invoke(callback, args[0], Process.myPid(), Process.myUid(), *args.copyOfRange(1, args.size))
        // Commands return nothing to the controller; their effects come back through the ISession
        // proxy as state and metadata.
        return null
    }

    private companion object {
        /**
         * Searches the object's class and then each superclass for a declared field of that name,
         * opens it and returns its value. This reaches private fields of base classes.
         */
        fun field(owner: Any, name: String): Any? {
            var type: Class<*>? = owner.javaClass
            while (type != null) {
                type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(owner) }
                type = type.superclass
            }
            error("no field $name")
        }

        /**
         * Same search as field(), but writes value; fails with the same "no field" error when no
         * class in the chain declares the field.
         */
        fun setField(owner: Any, name: String, value: Any?) {
            var type: Class<*>? = owner.javaClass
            while (type != null) {
                type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; it.set(owner, value); return }
                type = type.superclass
            }
            error("no field $name")
        }

        /**
         * Builds a proxy for the hidden binder interface type. asBinder() answers null before
         * handle is asked. A null args array, which a no-argument method gets, is passed on as
         * empty.
         */
        fun proxy(type: Class<*>, handle: (String, Array<Any?>) -> Any?): Any =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                if (method.name == "asBinder") return@newProxyInstance null
                val result = handle(method.name, args ?: emptyArray())
                // A null from handle becomes a default value when the method returns a primitive,
                // because a proxy returning null there throws NullPointerException. Boolean gives
                // false, long 0L, int 0 and float 0f.
                result ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    java.lang.Long.TYPE -> 0L
                    java.lang.Integer.TYPE -> 0
                    java.lang.Float.TYPE -> 0f
                    else -> null
                }
            }
    }
}
