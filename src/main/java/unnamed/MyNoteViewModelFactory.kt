/*
 * Creates a MyNoteViewModel each time it is invoked, passing in the ApiRepository resolved from
 * the scope.
 */
package unnamed

import com.lanrozo.viewmodel.MyNoteViewModel

object MyNoteViewModelFactory:LambdaBase<MyNoteViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, MyNoteViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): MyNoteViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return MyNoteViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
