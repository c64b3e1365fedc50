/*
 * Creates a UserViewModel each time it is invoked, passing in the ApiRepository resolved from the
 * scope.
 */
package unnamed

import com.lanrozo.viewmodel.UserViewModel

object UserViewModelFactory:LambdaBase<UserViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, UserViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): UserViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return UserViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
