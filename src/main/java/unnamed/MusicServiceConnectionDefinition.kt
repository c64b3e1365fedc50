/*
 * Creates the shared MusicServiceConnection and points it at AudioService through a ComponentName.
 */
package unnamed

import android.content.ComponentName
import com.lanrozo.voice.AudioService
import com.lanrozo.voice.MusicServiceConnection
import org.koin.android.ext.koin.androidContext
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object MusicServiceConnectionDefinition : (Scope, ParametersHolder) -> MusicServiceConnection {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MusicServiceConnection {
        // Both constructor arguments use the application context, which lives as long as the
        // process, so this long-lived singleton never holds on to an Activity context.
        val context = scope.androidContext().getApplicationContext()
        return MusicServiceConnection(context, ComponentName(scope.androidContext().getApplicationContext(), AudioService::class.java))
    }
}
