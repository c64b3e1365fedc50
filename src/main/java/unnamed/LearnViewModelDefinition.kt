/*
 * Builds LearnViewModel for Koin, passing it the shared ApiRepository singleton resolved from the
 * scope.
 */
package unnamed

import com.lanrozo.viewmodel.LearnViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object LearnViewModelDefinition : (Scope, ParametersHolder) -> LearnViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LearnViewModel {
        return LearnViewModel(scope.get<ApiRepository>())
    }
}
