/*
 * Creates an AboutUsViewModel each time it is invoked, passing in the ApiRepository resolved from
 * the scope.
 */
package unnamed

import com.lanrozo.viewmodel.AboutUsViewModel

object AboutUsViewModelFactory:LambdaBase<AboutUsViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, AboutUsViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): AboutUsViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return AboutUsViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
