package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Tries a GET again when it fails on the way (no answer, a dropped connection), up to maxRetry more
 * times. Other methods are sent once, so an order or a payment is never placed twice.
 */
class RetryInterceptor(private val maxRetry: Int = 2) : Interceptor {
    /**
     * Must be an application interceptor: network interceptors may call proceed only once.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var retried = 0
        while (true) {
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                // maxRetry 2 allows three tries in all; error statuses are answers, not
                // IOExceptions, and are never retried.
                if (request.method != "GET" || retried >= maxRetry || chain.call().isCanceled()) throw e
                retried++
            }
        }
    }
}
