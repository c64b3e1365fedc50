/*
 * Builds GroupDetailViewModel for Koin, passing it the shared ApiRepository singleton resolved
 * from the calling Koin scope.
 */
package unnamed

import com.lanrozo.viewmodel.GroupDetailViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object GroupDetailViewModelDefinition : (Scope, ParametersHolder) -> GroupDetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GroupDetailViewModel {
        return GroupDetailViewModel(scope.get<ApiRepository>())
    }
}
