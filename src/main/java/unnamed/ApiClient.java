/*
 * Builds the app's single Retrofit service for RxJava calls. The constructor, reached through the
 * Holder singleton, sets up an OkHttp client with token authentication, response-code and
 * device-info interceptors, network logging and 20-second timeouts. It then builds a Retrofit
 * instance whose envelope converter runs ahead of Gson. The created service goes into a static
 * field, which getService and getApi both return.
 */
package unnamed;

import com.lanrozo.app.App;
import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.ResultCodeKt;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

public class ApiClient {

    /**
     * Static and assigned only in the constructor, so it is null until an ApiClient has been
     * built; any later construction overwrites it.
     */
    public static RxApiService service;

    public static class Holder{

        /**
         * Created when Holder is first initialized, which normally happens on the first
         * getInstance call; class initialization runs once, so concurrent first callers share one
         * instance.
         */
        public static final ApiClient INSTANCE = new ApiClient();

        public static ApiClient getInstance(){ return INSTANCE; }

    }

    public static ApiClient getInstance(){
        return Holder.getInstance();
    }

    public RxApiService getService() {
        return service;
    }

    public RxApiService getApi() {
        return service;
    }

    /**
     * The server both ApiClient and AppModule talk to: the JVM system property lanrozo.base_url
     * when it is set, otherwise the given URL.
     */
    public static String baseUrl(String given) {
        return System.getProperty("lanrozo.base_url", given);
    }

    /**
     * An answer whose envelope reports a failure (a code other than 1000) comes out as an
     * ApiException, which the presenters' error handlers tell apart from a failed connection.
     */
    static final class EnvelopeConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Gson, registered after this factory, does the actual parsing; the lambda only
            // inspects the parsed object before returning it.
            Converter<ResponseBody, ?> next = retrofit.nextResponseBodyConverter(this, type, annotations);
            return body -> {
                Object value = next.convert(body);
                if (value instanceof BaseEntity && ((BaseEntity<?>) value).getCode() != ResultCodeKt.REQUEST_SUCCESS) {
                    throw new ApiException(((BaseEntity<?>) value).getCode(), ((BaseEntity<?>) value).getMsg());
                }
                return value;
            };
        }
    }

    public static void logMessage(String message){
        Timber.tag("OKHTTP").d(message);
    }

    public ApiClient(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(ApiClient::logMessage);
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Interceptors added with addInterceptor run in the order registered, so
        // ResponseCodeInterceptor sees each call before DeviceInfoInterceptor; OkHttp consults the
        // authenticator only when a response demands authentication, such as HTTP 401.
        OkHttpClient okhttp3OkHttpClient = new OkHttpClient.Builder().authenticator(new TokenInterceptor(App.getInstance())).addNetworkInterceptor(loggingInterceptor).addInterceptor(new ResponseCodeInterceptor()).addInterceptor(new DeviceInfoInterceptor(App.getInstance())).readTimeout(20, TimeUnit.SECONDS).connectTimeout(20L, TimeUnit.SECONDS).build();
        // Retrofit asks converter factories in the order added, so the envelope factory must come
        // before Gson to wrap it; reversed, Gson would answer first and failing envelopes would
        // pass through unchecked.
        Retrofit retrofit2 = new Retrofit.Builder().baseUrl(baseUrl("https://api.example")).addConverterFactory(new EnvelopeConverterFactory()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okhttp3OkHttpClient).build();
        service = retrofit2.create(RxApiService.class);
    }

}
