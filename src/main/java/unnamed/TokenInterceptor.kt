package unnamed

import android.content.Context
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers the server's HTTP 401 challenge with the session token from UserPrefs.userToken. When
 * there is no token, or the server has just refused that very token, it gives up: the 401 goes to
 * the caller and the session is over.
 */
class TokenInterceptor(context: Context) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val token = UserPrefs.userToken
        // With no token there is nothing to retry with, so returning null hands the 401 to the
        // caller.
        if (token.isEmpty()) return null
        // The request already carried this token, so retrying would only be refused again. The
        // session is cleared instead.
        if (response.request.header(HEADER) == token) {
            UserPrefs.clearUserSession()
            return null
        }
        // header() replaces any earlier token value rather than adding a second one.
        return response.request.newBuilder().header(HEADER, token).build()
    }

    companion object {
        /** The request header that carries the session token. */
        const val HEADER = "token"
    }
}
