/*
 * Builds EntryViewModel for Koin, passing it the shared ApiRepository singleton resolved from the
 * calling scope.
 */
package unnamed

import com.lanrozo.ui.entry.viewmodel.EntryViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object EntryViewModelDefinition : (Scope, ParametersHolder) -> EntryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EntryViewModel {
        return EntryViewModel(scope.get<ApiRepository>())
    }
}
