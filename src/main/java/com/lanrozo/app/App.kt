package com.lanrozo.app

import android.app.Application
import com.hjq.toast.ToastUtils
import com.lanrozo.lelink.LelinkHelper
import com.lanrozo.voiceplayer.VoicePlayerServiceManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.AppInitializer
import unnamed.UserPrefs
import unnamed.modules

/**
 * The application: opens the key-value storage, starts Koin with the app's modules and, once the
 * user has agreed to the privacy policy, runs the start-up work that waits for that consent.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is set first so getInstance() works for anything the steps below reach. Before
        // onCreate, getInstance() throws because the lateinit field is still unset.
        instance = this
        UserPrefs.initStorage(this)
        ToastUtils.init(this)
        startKoin {
            androidContext(this@App)
            modules(*modules)
        }
        // This reads the storage opened above. Without consent, nothing here starts that work.
        if (UserPrefs.privacyAgree) {
            AppInitializer.getInstance(this)
        }
    }

    /** The older screens' audio player, started by VoicePlayerServiceManager.start. */
    val voisePlayerServiceManager: VoicePlayerServiceManager
        get() = VoicePlayerServiceManager.getInstance(this)

    /** The screen-cast state the older album screens share. */
    val lelinkHelper by lazy { LelinkHelper() }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
