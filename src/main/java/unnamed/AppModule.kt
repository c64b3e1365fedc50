/*
 * Declares the Koin module that wires networking, storage and media playback, and builds the HTTP
 * clients and Retrofit instance it hands out. A new client is built each time a qualified
 * OkHttpClient is requested. Retrofit, Gson, ApiService, ApiRepository, MusicServiceConnection and
 * AppDatabase are each created lazily on first request and then shared. Retrofit takes the
 * "common" client, and ApiService is generated from Retrofit. ApiRepository wraps ApiService, so
 * the first repository request builds that whole chain.
 */
package unnamed

import android.content.Context
import com.lanrozo.db.AppDatabase
import com.lanrozo.voice.MusicServiceConnection
import com.google.gson.Gson
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import timber.log.Timber
import java.util.concurrent.TimeUnit

object AppModule {
    val appModule = module {
                // Factory builds a fresh client on every resolution, with its own interceptors and
                // Cache object, and the application context supplies the cache directory.
                factory<OkHttpClient>(qualifier = named("common")) { buildHttpClient(androidContext()) }
                factory<OkHttpClient>(qualifier = named("progress")) {
            // getOrNull yields null when no ProgressListener can be resolved, and the client is
            // still built; its progress reports then reach nobody.
            buildProgressHttpClient(getOrNull<ProgressListener>())
                }
                single<Retrofit>(qualifier = null, createdAtStart = false) {
            // Resolves the "common" factory once, so the shared Retrofit keeps the client built on
            // first access.
            buildRetrofit(get(named("common")))
                }
                single<Gson>(qualifier = null, createdAtStart = false) { Gson() }
                single<ApiService>(qualifier = null, createdAtStart = false) {
            get<Retrofit>().create(ApiService::class.java)
                }
                single<ApiRepository>(qualifier = null, createdAtStart = false, definition = RepositoryDefinition)
                single<MusicServiceConnection>(qualifier = null, createdAtStart = false, definition = MusicServiceConnectionDefinition)
                single<AppDatabase>(qualifier = null, createdAtStart = false, definition = AppDatabaseDefinition)
            }

    fun buildHttpClient(context: Context): OkHttpClient {
        val logging = HttpLoggingInterceptor(logger = object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Timber.tag("OKHTTP").d(message)
            }

        })
        // At Level.NONE the interceptor forwards every exchange without logging. Raising the level
        // sends lines to Timber under the OKHTTP tag.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        // Network interceptors run per network attempt after application interceptors, so logging
        // sees what goes on the wire; retry is an application interceptor, since OkHttp lets a
        // network interceptor proceed only once. The cache is capped at 20 MiB (20 × 1024 × 1024 =
        // 20,971,520 bytes).
        return OkHttpClient.Builder().addNetworkInterceptor(logging).authenticator(TokenInterceptor(context)).addInterceptor(RetryInterceptor()).addInterceptor(NetworkStatusInterceptor(context)).addInterceptor(DeviceInfoInterceptor(context)).addInterceptor(ResponseCodeInterceptor()).cache(Cache(context.getCacheDir(), 20L * 1024 * 1024)).connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build()
    }

    fun buildProgressHttpClient(listener: ProgressListener?): OkHttpClient {
        // Wraps each response body so that download progress is reported to the listener
        return OkHttpClient.Builder().addNetworkInterceptor(object : Interceptor {
            // Runs once per network attempt. newBuilder keeps the original status and headers, and
            // only the body is swapped for a ProgressResponseBody.
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalResponse = chain.proceed(chain.request())
                return originalResponse.newBuilder().body(ProgressResponseBody(originalResponse.body, object : ProgressListener {
                    override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                        // The null-safe call makes every report a no-op when no listener was
                        // supplied.
                        listener?.onProgress(bytesRead, contentLength, done)
                    }

                })).build()
            }

        }).connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build()
    }

    /**
     * ResponseConverterFactory is the only converter registered, so every response body goes
     * through it. Interceptors, cache and timeouts all come from the client passed in.
     */
    fun buildRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder().client(client).baseUrl(ApiClient.baseUrl("https://app.vendor.example")).addConverterFactory(ResponseConverterFactory.create()).build()
    }
}
