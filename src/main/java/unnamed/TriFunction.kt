/*
 * Declares a callable with two parameters and a result, extending FunctionBase.
 */
package unnamed

interface TriFunction<P1, P2, R> : FunctionBase<R> {

    operator fun invoke(p1: P1, p2: P2): R
}
