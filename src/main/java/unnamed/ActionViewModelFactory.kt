/*
 * Creates an ActionViewModel each time it is invoked, passing in the ApiRepository resolved from
 * the scope.
 */
package unnamed

import com.lanrozo.viewmodel.ActionViewModel

object ActionViewModelFactory:LambdaBase<ActionViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, ActionViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): ActionViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return ActionViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
