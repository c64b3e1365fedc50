/*
 * Builds MainViewModel for Koin, passing it the shared ApiRepository singleton resolved from the
 * scope.
 */
package unnamed

import com.lanrozo.viewmodel.MainViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object MainViewModelDefinition : (Scope, ParametersHolder) -> MainViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainViewModel {
        return MainViewModel(scope.get<ApiRepository>())
    }
}
