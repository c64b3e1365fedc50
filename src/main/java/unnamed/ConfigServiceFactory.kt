/*
 * Gives Koin an OkHttpClient from AppModule.buildProgressHttpClient, wired to the ProgressListener
 * resolved from the same scope.
 */
package unnamed

import okhttp3.OkHttpClient
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object ConfigServiceFactory : (Scope, ParametersHolder) -> OkHttpClient {

    override fun invoke(scope: Scope, params: ParametersHolder) = AppModule.buildProgressHttpClient(listener = scope.get<ProgressListener>())
}
