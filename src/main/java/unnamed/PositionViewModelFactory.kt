/*
 * Creates a PositionViewModel each time it is invoked, passing in the ApiRepository resolved from
 * the scope.
 */
package unnamed

import com.lanrozo.viewmodel.PositionViewModel

object PositionViewModelFactory:LambdaBase<PositionViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, PositionViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): PositionViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return PositionViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
