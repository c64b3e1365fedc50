/*
 * Supplies a new MyNoteDetailFragment each time it is invoked, without reading the scope or
 * parameters.
 */
package unnamed

import com.lanrozo.ui.MyNoteDetailFragment

internal object MyNoteDetailFragmentFactory : Function2<DependencyScope, InjectionParameters, MyNoteDetailFragment> {
    override operator fun invoke(
      p1: DependencyScope,
      p2: InjectionParameters,
    ): MyNoteDetailFragment = MyNoteDetailFragment()
}
