package unnamed

import com.google.gson.JsonParser
import com.lanrozo.bean.UNAUTHORIZED
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reads the code of each JSON answer (the ApiResult envelope) without consuming it. UNAUTHORIZED
 * (1100) means the session has expired: the stored token and user are cleared, as SplashActivity
 * does, and the answer still reaches its caller, which decides where to go.
 */
class ResponseCodeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.body?.contentType()?.subtype == "json") {
            val code = try {
                // peekBody copies the whole body, so the caller still reads it; a body that is no
                // JSON object gives no code.
                JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string()).asJsonObject.get("code")?.asInt
            } catch (e: Exception) {
                null
            }
            // Cleared only while a token is stored, so repeated 1100 answers clear the session
            // once.
            if (code == UNAUTHORIZED && UserPrefs.userToken.isNotEmpty()) {
                UserPrefs.clearUserSession()
            }
        }
        return response
    }
}
