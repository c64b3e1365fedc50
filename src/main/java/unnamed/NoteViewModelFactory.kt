/*
 * Creates a NoteViewModel each time it is invoked, passing in the ApiRepository resolved from the
 * scope.
 */
package unnamed

import com.lanrozo.viewmodel.NoteViewModel

object NoteViewModelFactory:LambdaBase<NoteViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, NoteViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): NoteViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return NoteViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
