/*
 * Creates an InterperBookModel from two dependencies resolved from the scope, in order: an
 * ApiRepository, then an AppDatabase.
 */
package unnamed

import com.lanrozo.db.AppDatabase
import com.lanrozo.ui.interperBook.viewmodel.InterperBookModel

object InterperBookModelFactory:LambdaBase<InterperBookModel>(2) , TriFunction<DependencyScope, ParametersHolder, InterperBookModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): InterperBookModel {
       // The order of the two arguments must match the constructor, and each cast throws if the
       // resolved object has the wrong type.
       return InterperBookModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository,scope.resolve(
           ClassMappings.kClass(AppDatabase::class.java),null,null) as AppDatabase)
    }

}
