package unnamed

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Reads the answers (the ApiResult envelope) and writes the request bodies as JSON with Gson. The
 * envelope's code is left to the callers, who read it from ApiResult (isSuccess, onFailure), so a
 * failure code such as 999 or 1100 reaches the screen that handles it.
 */
class ResponseConverterFactory private constructor(private val gson: GsonConverterFactory) : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        gson.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        @JvmStatic
        fun create(): ResponseConverterFactory = ResponseConverterFactory(GsonConverterFactory.create())
    }
}
