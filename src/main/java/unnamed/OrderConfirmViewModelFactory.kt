/*
 * Creates an OrderConfirmViewModel each time it is invoked, passing in the ApiRepository resolved
 * from the dependency scope.
 */
package unnamed

import com.lanrozo.viewmodel.OrderConfirmViewModel

object OrderConfirmViewModelFactory:LambdaBase<OrderConfirmViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, OrderConfirmViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): OrderConfirmViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return OrderConfirmViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
