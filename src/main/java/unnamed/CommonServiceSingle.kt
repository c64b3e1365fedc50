/*
 * Builds a Retrofit for Koin with AppModule.buildRetrofit, using the OkHttpClient registered under
 * the "common" qualifier, so resolving it fails without that named client.
 */
package unnamed

import okhttp3.OkHttpClient
import unnamed.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CommonServiceSingle : (Scope, ParametersHolder) -> Retrofit {

    override fun invoke(scope: Scope, params: ParametersHolder) = AppModule.buildRetrofit(
            client = scope.get<OkHttpClient>(qualifier = named("common"))
    )
}
