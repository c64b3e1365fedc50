/*
 * Creates a CustomerProfileViewModel each time it is invoked, passing in the ApiRepository
 * resolved from the dependency scope.
 */
package unnamed

import com.lanrozo.viewmodel.CustomerProfileViewModel

object CustomerProfileViewModelFactory:LambdaBase<CustomerProfileViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, CustomerProfileViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): CustomerProfileViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return CustomerProfileViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
