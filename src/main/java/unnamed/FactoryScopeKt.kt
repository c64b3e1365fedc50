/*
 * Registers type R in the receiving ScopeBuilder's module, either as a factory or as a scoped
 * definition, and returns that module with the new provider. Both functions wrap createInstance
 * for R in a definition lambda, build a DefinitionSpec bound to the builder's scope qualifier,
 * derive a key from type, qualifier and scope, then add the key-to-provider mapping.
 */
package unnamed

@DefinitionDslMarker
inline fun <reified R : Any> ScopeBuilder.declareFactory(qualifier: DefinitionQualifier? = null): Pair<DefinitionModule, InstanceProvider<R>> {
    val definition: DependencyScope.(InjectionParameters) -> R = { params ->
        createInstance(R::class, params)
    }
    val targetModule = module
    val targetScope = scopeQualifier
    val beanDefinition = DefinitionSpec(
        targetScope,
        R::class,
        qualifier,
        definition,
        DefinitionKind.Factory,
        emptyList()
    )
    val key = definitionKey(beanDefinition.primaryType, qualifier, targetScope)
    val factory = FactoryProvider(beanDefinition)
    // The mapping is added during declaration, before the pair is returned to the caller.
    targetModule.addMapping(key, factory)
    return Pair(targetModule, factory)
}

@DefinitionDslMarker
inline fun <reified R : Any> ScopeBuilder.declareScoped(qualifier: DefinitionQualifier? = null): Pair<DefinitionModule, InstanceProvider<R>> {
    val definition: DependencyScope.(InjectionParameters) -> R = { params ->
        createInstance(R::class, params)
    }
    val beanDefinition = DefinitionSpec(
        scopeQualifier,
        R::class,
        qualifier,
        definition,
        DefinitionKind.Scoped,
        emptyList()
    )
    val key = definitionKey(beanDefinition.primaryType, qualifier, scopeQualifier)
    // Same key is derived as in declareFactory; only the provider class and DefinitionKind differ.
    val factory = ScopedProvider(beanDefinition)
    module.addMapping(key, factory)
    return Pair(module, factory)
}
