/*
 * Builds CoursePayViewModel for Koin, passing it the shared ApiRepository singleton resolved from
 * the calling scope.
 */
package unnamed

import com.lanrozo.viewmodel.CoursePayViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object CoursePayViewModelDefinition : (Scope, ParametersHolder) -> CoursePayViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoursePayViewModel {
        return CoursePayViewModel(scope.get<ApiRepository>())
    }
}
