package unnamed

import android.content.Context
import com.lanrozo.ui.main.InitializeService

/**
 * The start-up work that may run only after the user has agreed to the privacy policy: the SDK
 * set-up of InitializeService (push, share keys, analytics, the X5 web engine). The first
 * getInstance() starts it; later calls return the same instance without running it again.
 */
class AppInitializer private constructor(context: Context) {

    init {
        // The application context is used so no activity is held for the app's lifetime.
        InitializeService.start(context.applicationContext)
    }

    companion object {
        @Volatile
        private var instance: AppInitializer? = null

        @JvmStatic
        fun getInstance(context: Context): AppInitializer =
            instance ?: synchronized(this) {
                instance ?: AppInitializer(context).also { instance = it }
            }
    }
}
