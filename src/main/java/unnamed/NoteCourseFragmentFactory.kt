/*
 * Creates a NoteCourseFragment for the caller.
 */
package unnamed

import com.lanrozo.ui.NoteCourseFragment

internal object NoteCourseFragmentFactory : Function2<DependencyScope, InjectionParameters, NoteCourseFragment> {
    /**
     * Each invocation yields a distinct instance, ignoring p1 and p2.
     */
    override operator fun invoke(
      p1: DependencyScope,
      p2: InjectionParameters,
    ): NoteCourseFragment = NoteCourseFragment()
}
