/*
 * Creates a LiveCourseViewModel each time it is invoked, passing in the ApiRepository resolved
 * from the dependency scope.
 */
package unnamed

import com.lanrozo.viewmodel.LiveCourseViewModel

object LiveCourseViewModelFactory:LambdaBase<LiveCourseViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, LiveCourseViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): LiveCourseViewModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return LiveCourseViewModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
