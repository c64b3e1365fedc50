/*
 * Builds ConsultantViewModel for Koin, passing it the shared ApiRepository singleton resolved from
 * the calling scope.
 */
package unnamed

import com.lanrozo.viewmodel.ConsultantViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object ConsultantViewModelDefinition : (Scope, ParametersHolder) -> ConsultantViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConsultantViewModel {
        return ConsultantViewModel(scope.get<ApiRepository>())
    }
}
