/*
 * Builds the ApiService implementation through Retrofit.create on the scope's unqualified
 * Retrofit; any parameters are ignored.
 */
package unnamed

import unnamed.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ConvertedServiceSingle : (Scope, ParametersHolder) -> ApiService {

    override fun invoke(scope: Scope, params: ParametersHolder) = scope.get<Retrofit>().create(ApiService::class.java)
}
