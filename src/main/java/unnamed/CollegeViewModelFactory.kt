/*
 * Creates a CollegeViewModel each time it is invoked, passing in the ApiRepository resolved from
 * the scope.
 */
package unnamed

import com.lanrozo.viewmodel.CollegeViewModel

object CollegeViewModelFactory:LambdaBase<CollegeViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, CollegeViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): CollegeViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return CollegeViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
