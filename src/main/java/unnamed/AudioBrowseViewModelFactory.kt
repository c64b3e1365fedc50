/*
 * Creates an AudioBrowseViewModel each time it is invoked, passing in the MusicServiceConnection
 * resolved from the scope.
 */
package unnamed

import com.lanrozo.viewmodel.AudioBrowseViewModel
import com.lanrozo.voice.MusicServiceConnection

object AudioBrowseViewModelFactory:LambdaBase<AudioBrowseViewModel>(2) , TriFunction<DependencyScope, ParametersHolder, AudioBrowseViewModel> {
    override fun invoke(scope: DependencyScope, params: ParametersHolder): AudioBrowseViewModel {
       // The lookup key is the MusicServiceConnection class, and the cast throws on any other
       // resolved type.
       return AudioBrowseViewModel(scope.resolve(ClassMappings.kClass(MusicServiceConnection::class.java),null,null) as MusicServiceConnection)
    }

}
