/*
 * Creates a LoginViewModel each time it is invoked, passing in the ApiRepository resolved from the
 * scope.
 */
package unnamed

import com.lanrozo.viewmodel.LoginViewModel

object LoginViewModelFactory:LambdaBase<LoginViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, LoginViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): LoginViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return LoginViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
