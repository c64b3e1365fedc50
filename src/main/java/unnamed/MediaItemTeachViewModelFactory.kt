/*
 * Creates a MediaItemTeachViewModel from a MusicServiceConnection and a Boolean flag, both
 * resolved from the dependency scope.
 */
package unnamed

import com.lanrozo.ui.interperBook.viewmodel.MediaItemTeachViewModel
import com.lanrozo.voice.MusicServiceConnection

object MediaItemTeachViewModelFactory:LambdaBase<MediaItemTeachViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, MediaItemTeachViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): MediaItemTeachViewModel {
       // The flag is looked up by the boxed java.lang.Boolean class, so the scope must hold a
       // Boolean entry, and a null or non-Boolean result makes the cast throw.
       return MediaItemTeachViewModel(scope.resolve(ClassMappings.kClass(MusicServiceConnection::class.java),null,null) as MusicServiceConnection,scope.resolve(
           ClassMappings.kClass(Boolean::class.javaObjectType),null,null) as Boolean)
    }

}
