/*
 * Creates a BookViewModel each time it is invoked, passing in the ApiRepository resolved from the
 * scope.
 */
package unnamed

import com.lanrozo.viewmodel.BookViewModel

object BookViewModelFactory:LambdaBase<BookViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, BookViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): BookViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return BookViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
