/*
 * Builds the single ApiRepository around the Retrofit-generated ApiService resolved from the same
 * scope.
 */
package unnamed

import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition : (Scope, ParametersHolder) -> ApiRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiRepository {
        return ApiRepository(scope.get<ApiService>())
    }
}
