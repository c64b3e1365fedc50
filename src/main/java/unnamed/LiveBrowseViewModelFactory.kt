/*
 * Creates a LiveBrowseViewModel from two dependencies resolved from the scope, in order: an
 * ApiRepository, then an AppDatabase.
 */
package unnamed

import com.lanrozo.db.AppDatabase
import com.lanrozo.viewmodel.LiveBrowseViewModel

object LiveBrowseViewModelFactory:LambdaBase<LiveBrowseViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, LiveBrowseViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): LiveBrowseViewModel {
       // The order of the two arguments must match the constructor, and each cast throws if the
       // resolved object has the wrong type.
       return LiveBrowseViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository,scope.resolve(
           ClassMappings.kClass(AppDatabase::class.java),null,null) as AppDatabase)
    }

}
