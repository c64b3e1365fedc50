/*
 * Exposes a DependencyScope through a read-only property that implementers supply.
 */
package unnamed

interface ScopeProvider {
    val scope: DependencyScope
}
