/*
 * Builds NoteDeleteViewModel for Koin, passing it the shared ApiRepository singleton resolved from
 * the calling scope.
 */
package unnamed

import com.lanrozo.viewmodel.NoteDeleteViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object NoteDeleteViewModelDefinition : (Scope, ParametersHolder) -> NoteDeleteViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoteDeleteViewModel {
        return NoteDeleteViewModel(scope.get<ApiRepository>())
    }
}
