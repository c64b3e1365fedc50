/*
 * Builds AlbumDetailViewModel for Koin from two shared singletons resolved from the scope: the
 * ApiRepository and the Room AppDatabase.
 */
package unnamed

import com.lanrozo.db.AppDatabase
import com.lanrozo.viewmodel.AlbumDetailViewModel
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object AlbumDetailViewModelDefinition : (Scope, ParametersHolder) -> AlbumDetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlbumDetailViewModel {
        return AlbumDetailViewModel(scope.get<ApiRepository>(), scope.get<AppDatabase>())
    }
}
