/*
 * Creates a SplashViewModel each time it is invoked, passing in the ApiRepository resolved from
 * the scope.
 */
package unnamed

import com.lanrozo.viewmodel.SplashViewModel

object SplashViewModelFactory:LambdaBase<SplashViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, SplashViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): SplashViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return SplashViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
