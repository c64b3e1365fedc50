/*
 * Builds a new BottomInputDialog on every call; both the scope and parameters go unused.
 */
package unnamed

import com.lanrozo.dialog.BottomInputDialog

internal object BottomInputDialogFactory : Function2<DependencyScope, InjectionParameters, BottomInputDialog> {
    override operator fun invoke(
      p1: DependencyScope,
      p2: InjectionParameters,
    ): BottomInputDialog = BottomInputDialog()
}
