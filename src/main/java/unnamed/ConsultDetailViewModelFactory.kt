/*
 * Creates a ConsultDetailViewModel each time it is invoked, passing in the ApiRepository resolved
 * from the dependency scope.
 */
package unnamed

import com.lanrozo.viewmodel.ConsultDetailViewModel

object ConsultDetailViewModelFactory:LambdaBase<ConsultDetailViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, ConsultDetailViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): ConsultDetailViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return ConsultDetailViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
