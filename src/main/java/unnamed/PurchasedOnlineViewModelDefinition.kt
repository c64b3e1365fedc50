/*
 * Builds PurchasedOnlineViewModel for Koin, passing it the shared ApiRepository singleton resolved
 * from the calling Koin scope.
 */
package unnamed

import com.lanrozo.viewmodel.PurchasedOnlineViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object PurchasedOnlineViewModelDefinition : (Scope, ParametersHolder) -> PurchasedOnlineViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PurchasedOnlineViewModel {
        return PurchasedOnlineViewModel(scope.get<ApiRepository>())
    }
}
