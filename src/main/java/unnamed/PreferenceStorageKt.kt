/*
 * Returns a SharedPreferences file by name, using the package name plus "_preferences" when no
 * name is given. When device protected storage is requested and supported, the file is first moved
 * there from the app's default storage, then opened from that location so it can be read before
 * the device is unlocked.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

fun obtainSharedPreferences(name: String?, androidAvailableAtDirectBoot: Boolean = false): SharedPreferences =
  openSharedPreferences(name, androidAvailableAtDirectBoot)

fun openSharedPreferences(name: String?, androidAvailableAtDirectBoot: Boolean): SharedPreferences {
  // With a null name and package a.b, the file opened is a.b_preferences.
  val sharedPreferences = if (name != null) {
    name
  } else {
    app.packageName + "_preferences"
  }
  // Strictly greater than 24, so on API 24 itself a direct boot request still falls back to the
  // app's default storage.
  val movetoKeystore = androidAvailableAtDirectBoot && Build.VERSION.SDK_INT > 24
  val storageCtx: Context = if (movetoKeystore) {
    // Use device protected storage to access SharedPreferences before the device has been unlocked.
    val deviceProtectedContext: Context = (
        if (
            Build.VERSION.SDK_INT < 24
        )
            app
        else deviceProtectedStorageCtx.value
      )
    // Move data from existing SharedPreference file into new location.
    deviceProtectedContext.moveSharedPreferencesFrom(app, sharedPreferences)
    if (Build.VERSION.SDK_INT < 24) {
      app
    } else {
      deviceProtectedStorageCtx.value
    }
  } else {
    app
  }
  return storageCtx.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE)
}
