/*
 * Builds TrainViewModel for Koin, passing it the shared ApiRepository singleton resolved from the
 * scope.
 */
package unnamed

import com.lanrozo.viewmodel.TrainViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object TrainViewModelDefinition : (Scope, ParametersHolder) -> TrainViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrainViewModel {
        return TrainViewModel(scope.get<ApiRepository>())
    }
}
