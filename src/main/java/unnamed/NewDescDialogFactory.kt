/*
 * Returns a newly constructed NewDescDialogFragment per call; the DependencyScope and
 * InjectionParameters arguments have no effect.
 */
package unnamed

import com.lanrozo.ui.NewDescDialogFragment

internal object NewDescDialogFactory : Function2<DependencyScope, InjectionParameters, NewDescDialogFragment> {
    override operator fun invoke(
      p1: DependencyScope,
      p2: InjectionParameters,
    ): NewDescDialogFragment = NewDescDialogFragment()
}
