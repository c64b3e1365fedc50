/*
 * Builds LiveTopicViewModel for Koin, passing it the shared ApiRepository singleton resolved from
 * the calling scope.
 */
package unnamed

import com.lanrozo.viewmodel.LiveTopicViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object LiveTopicViewModelDefinition : (Scope, ParametersHolder) -> LiveTopicViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveTopicViewModel {
        return LiveTopicViewModel(scope.get<ApiRepository>())
    }
}
