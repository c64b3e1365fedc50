/*
 * Holds one process-wide mutable flag, which stays false until some caller sets it.
 */
package unnamed

object FeatureToggle {
    var enabled = false
}
