/*
 * Builds GroupViewModel for Koin, passing it the shared ApiRepository singleton resolved from the
 * scope.
 */
package unnamed

import com.lanrozo.viewmodel.GroupViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object GroupViewModelDefinition : (Scope, ParametersHolder) -> GroupViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GroupViewModel {
        return GroupViewModel(scope.get<ApiRepository>())
    }
}
