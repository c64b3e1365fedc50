/*
 * Builds SearchViewModel for Koin from two shared singletons resolved from the scope: the
 * ApiRepository and the Room AppDatabase.
 */
package unnamed

import com.lanrozo.db.AppDatabase
import com.lanrozo.viewmodel.SearchViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object SearchViewModelDefinition : (Scope, ParametersHolder) -> SearchViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchViewModel {
        return SearchViewModel(scope.get<ApiRepository>(), scope.get<AppDatabase>())
    }
}
