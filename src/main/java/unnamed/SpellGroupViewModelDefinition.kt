/*
 * Builds SpellGroupViewModel for Koin, passing it the shared ApiRepository singleton resolved from
 * the calling Koin scope.
 */
package unnamed

import com.lanrozo.ui.entry.viewmodel.SpellGroupViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object SpellGroupViewModelDefinition : (Scope, ParametersHolder) -> SpellGroupViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SpellGroupViewModel {
        return SpellGroupViewModel(scope.get<ApiRepository>())
    }
}
