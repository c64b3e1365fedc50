/*
 * Builds AccountViewModel for Koin, passing it the shared ApiRepository singleton resolved from
 * the calling scope.
 */
package unnamed

import com.lanrozo.viewmodel.AccountViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object AccountViewModelDefinition : (Scope, ParametersHolder) -> AccountViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountViewModel {
        return AccountViewModel(scope.get<ApiRepository>())
    }
}
