/*
 * Creates a Data58ViewModel each time it is invoked, passing in the ApiRepository resolved from
 * the scope.
 */
package unnamed

import com.lanrozo.viewmodel.Data58ViewModel

object Data58ViewModelFactory:LambdaBase<Data58ViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, Data58ViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): Data58ViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return Data58ViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
