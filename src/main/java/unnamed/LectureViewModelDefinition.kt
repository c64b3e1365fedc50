/*
 * Builds LectureViewModel for Koin, passing it the shared ApiRepository singleton resolved from
 * the calling scope.
 */
package unnamed

import com.lanrozo.viewmodel.LectureViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object LectureViewModelDefinition : (Scope, ParametersHolder) -> LectureViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LectureViewModel {
        return LectureViewModel(scope.get<ApiRepository>())
    }
}
