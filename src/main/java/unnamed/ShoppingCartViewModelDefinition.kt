/*
 * Builds ShoppingCartViewModel for Koin from the Room AppDatabase singleton alone. Unlike most
 * view models wired here, it takes no ApiRepository.
 */
package unnamed

import com.lanrozo.db.AppDatabase
import com.lanrozo.viewmodel.ShoppingCartViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object ShoppingCartViewModelDefinition : (Scope, ParametersHolder) -> ShoppingCartViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShoppingCartViewModel {
        return ShoppingCartViewModel(scope.get<AppDatabase>())
    }
}
