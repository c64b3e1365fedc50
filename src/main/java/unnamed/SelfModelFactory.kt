/*
 * Creates a SelfModel each time it is invoked, passing in the ApiRepository resolved from the
 * scope.
 */
package unnamed

import com.lanrozo.viewmodel.SelfModel

object SelfModelFactory:LambdaBase<SelfModel>(2) , TriFunction<DependencyScope, ParametersHolder, SelfModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): SelfModel {
       // The cast throws if the scope resolves a non-ApiRepository.
       return SelfModel(scope.resolve(ClassMappings.kClass(ApiRepository::class.java),null,null) as ApiRepository)
    }

}
