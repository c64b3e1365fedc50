/*
 * Collects Koin modules into one array, wrapping two declaration blocks with module().
 */
package unnamed

import org.koin.dsl.module

val baseModule = AppModule.appModule
val serviceModule = module(moduleDeclaration = ViewModelModule)
val fragmentModule = module(moduleDeclaration = FragmentModule)

val modules = arrayOf(baseModule, serviceModule, fragmentModule)
