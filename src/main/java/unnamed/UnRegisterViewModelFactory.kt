/*
 * Creates an UnRegisterViewModel each time it is invoked, passing in an ApiService rather than an
 * ApiRepository resolved from the scope.
 */
package unnamed

import com.lanrozo.viewmodel.UnRegisterViewModel

object UnRegisterViewModelFactory:LambdaBase<UnRegisterViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, UnRegisterViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): UnRegisterViewModel {
       // The cast throws if the scope resolves a non-ApiService.
       return UnRegisterViewModel(scope.resolve(ClassMappings.kClass(ApiService::class.java),null,null) as ApiService)
    }

}
