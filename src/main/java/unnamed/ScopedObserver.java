/*
 * Marker interface that extends ObserverBase and adds no members.
 */
package unnamed;

public interface ScopedObserver extends ObserverBase {
}
