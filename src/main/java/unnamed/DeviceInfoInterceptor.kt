package unnamed

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder

/**
 * Tells the server who is calling: the session token (UserPrefs.userToken, when logged in) and the
 * device, system and app version. The model is URL-encoded, since header values must be ASCII.
 */
class DeviceInfoInterceptor(private val context: Context) : Interceptor {
    /**
     * Looked up once, on the first request.
     */
    private val appVersion: String by lazy {
        try {
            // Any lookup failure sends an empty version rather than failing the request.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("platform", "android")
            .header("deviceModel", URLEncoder.encode(Build.MODEL ?: "", "UTF-8"))
            .header("osVersion", Build.VERSION.RELEASE ?: "")
            .header("appVersion", appVersion)
        val token = UserPrefs.userToken
        // An empty token means logged out, so no token header is sent.
        if (token.isNotEmpty()) {
            builder.header(TokenInterceptor.HEADER, token)
        }
        return chain.proceed(builder.build())
    }
}
