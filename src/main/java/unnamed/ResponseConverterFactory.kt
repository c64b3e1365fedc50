package unnamed

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Reads the answers (the ApiResult envelope) and writes the request bodies as JSON with Gson. The
 * envelope's code is left to the callers, who read it from ApiResult (isSuccess, onFailure), so a
 * failure code such as 999 or 1100 reaches the screen that handles it.
 */
class ResponseConverterFactory private constructor(private val gson: GsonConverterFactory) : Converter.Factory() {
    /**
     * A bare wildcard's upper bound is Object, so ApiResult<?> is read as ApiResult<Object>.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        gson.responseBodyConverter(invariant(type), annotations, retrofit)

    /**
     * ApiResult<out T> reaches Retrofit with wildcards, e.g. ApiResult<? extends PageData<AlbumData>>,
     * and Gson reads the type arguments of a wildcard's class as Object; each is read as its bound.
     */
    private fun invariant(type: Type): Type = when (type) {
        is WildcardType -> invariant(type.upperBounds[0])
        is ParameterizedType -> TypeToken.getParameterized(type.rawType, *type.actualTypeArguments.map(::invariant).toTypedArray()).type
        else -> type
    }

    /**
     * Request bodies keep their declared type: only answers need the wildcards removed.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        // @JvmStatic so Java builds it as ResponseConverterFactory.create().
        @JvmStatic
        fun create(): ResponseConverterFactory = ResponseConverterFactory(GsonConverterFactory.create())
    }
}
