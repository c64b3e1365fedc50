/*
 * Builds GroupContactViewModel for Koin, passing it the shared ApiRepository singleton resolved
 * from the calling Koin scope.
 */
package unnamed

import com.lanrozo.viewmodel.GroupContactViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object GroupContactViewModelDefinition : (Scope, ParametersHolder) -> GroupContactViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GroupContactViewModel {
        return GroupContactViewModel(scope.get<ApiRepository>())
    }
}
