package unnamed

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Without a network connection, answers from the HTTP cache only (OkHttp gives 504 when nothing is
 * cached) instead of waiting for a connection to time out.
 */
class NetworkStatusInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!isConnected()) {
            // FORCE_CACHE serves a cached response however stale it is, and never goes to the
            // network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        // Without a ConnectivityManager the device counts as connected, and the request goes out
        // unchanged.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        // A null active network counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
