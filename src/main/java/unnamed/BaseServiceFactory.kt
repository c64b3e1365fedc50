/*
 * Gives Koin an OkHttpClient built by AppModule.buildHttpClient from the scope's Android context;
 * any parameters are ignored.
 */
package unnamed

import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object BaseServiceFactory : (Scope, ParametersHolder) -> OkHttpClient {

    override fun invoke(scope: Scope, params: ParametersHolder) = AppModule.buildHttpClient(context = scope.androidContext())
}
