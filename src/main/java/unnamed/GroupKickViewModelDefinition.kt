/*
 * Builds GroupKickViewModel for Koin, passing it the shared ApiRepository singleton resolved from
 * the calling scope.
 */
package unnamed

import com.lanrozo.viewmodel.GroupKickViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object GroupKickViewModelDefinition : (Scope, ParametersHolder) -> GroupKickViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GroupKickViewModel {
        return GroupKickViewModel(scope.get<ApiRepository>())
    }
}
