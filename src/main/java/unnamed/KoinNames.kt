package unnamed

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// The names the Koin definitions in this package use for Koin's and Kotlin's own types.
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
/**
 * Same type as ParametersHolder; either name can be used.
 */
typealias InjectionParameters = org.koin.core.parameter.ParametersHolder
typealias DependencyScope = Scope
typealias LambdaBase<R> = kotlin.jvm.internal.Lambda<R>
typealias FunctionBase<R> = kotlin.jvm.internal.FunctionBase<R>

/**
 * Turns a Java Class into its KClass.
 */
object ClassMappings {
    fun <T : Any> kClass(type: Class<T>): KClass<T> = type.kotlin
}

/**
 * Untyped lookup, so the caller casts the result. Koin throws when nothing is defined for the type
 * and qualifier.
 */
fun Scope.resolve(type: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any =
    get(type, qualifier, parameters)
