package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for one runtime permission at a time and reports the answer to the callback set last:
 * granted, denied, or denied for good (the system will no longer ask). Create it while the
 * activity is being constructed: it registers its request launcher then.
 */
class PermissionManager(private val activity: ComponentActivity) {

    interface Callback {
        fun onGranted(permission: String)
        fun onDenied(permission: String)
        fun onDeniedForever(permission: String)
    }

    private var callback: Callback? = null
    private var pending: String? = null

    /**
     * Registered in a property initializer so it runs during construction; registering after the
     * activity is started throws.
     */
    private val launcher =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val permission = pending ?: return@registerForActivityResult
            pending = null
            when {
                granted -> callback?.onGranted(permission)
                // After a denial, no rationale to show means the system will not ask again.
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ->
                    callback?.onDenied(permission)
                else -> callback?.onDeniedForever(permission)
            }
        }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun request(permission: String) {
        // Already granted: reported at once, with no system dialog.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback?.onGranted(permission)
            return
        }
        // One request at a time: a second call replaces the permission the result will be reported
        // for.
        pending = permission
        launcher.launch(permission)
    }

    /**
     * Tells the user the permission is off and offers the app's system settings page, opened
     * through [settingsLauncher] so the caller checks again when the user comes back.
     */
    fun showSettingDialog(settingsLauncher: ActivityResultLauncher<Intent>, permission: String, requestCode: String) {
        // Nothing is shown over a screen that is closing.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(PermissionTipPopup.getPermissionDeniedTip(permission))
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                settingsLauncher.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.packageName, null))
                        .putExtra("requestCode", requestCode)
                )
            }
            .show()
    }

    fun release() {
        callback = null
    }
}
