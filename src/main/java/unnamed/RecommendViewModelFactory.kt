/*
 * Creates a RecommendViewModel each time it is invoked, passing in the ApiRepository resolved from
 * the dependency scope.
 */
package unnamed

import com.lanrozo.viewmodel.RecommendViewModel

object RecommendViewModelFactory:LambdaBase<RecommendViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, RecommendViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): RecommendViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return RecommendViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
