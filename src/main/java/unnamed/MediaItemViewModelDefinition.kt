/*
 * Builds MediaItemViewModel for Koin from the shared MusicServiceConnection singleton and a
 * Boolean. The Boolean must also resolve from the same scope, or Koin's get throws.
 */
package unnamed

import com.lanrozo.viewmodel.MediaItemViewModel
import com.lanrozo.voice.MusicServiceConnection
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object MediaItemViewModelDefinition : (Scope, ParametersHolder) -> MediaItemViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaItemViewModel {
        return MediaItemViewModel(scope.get<MusicServiceConnection>(), scope.get<Boolean>())
    }
}
