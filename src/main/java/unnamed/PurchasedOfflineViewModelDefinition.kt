/*
 * Builds PurchasedOfflineViewModel for Koin, passing it the shared ApiRepository singleton
 * resolved from the calling Koin scope, despite its name.
 */
package unnamed

import com.lanrozo.viewmodel.PurchasedOfflineViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object PurchasedOfflineViewModelDefinition : (Scope, ParametersHolder) -> PurchasedOfflineViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PurchasedOfflineViewModel {
        return PurchasedOfflineViewModel(scope.get<ApiRepository>())
    }
}
