/*
 * Builds GroupNewViewModel for Koin, passing it the shared ApiRepository singleton resolved from
 * the calling scope.
 */
package unnamed

import com.lanrozo.viewmodel.GroupNewViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object GroupNewViewModelDefinition : (Scope, ParametersHolder) -> GroupNewViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GroupNewViewModel {
        return GroupNewViewModel(scope.get<ApiRepository>())
    }
}
