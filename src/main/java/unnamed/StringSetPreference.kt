/*
 * Property delegate that reads and writes a nullable string set under one key in the holder's
 * SharedPreferences, falling back to defaultValue when the key is absent.
 */
package unnamed

import kotlin.reflect.KProperty

class StringSetPreference @ExperimentalApi constructor(
    preferences: PreferenceHolder,
    key: String,
    val defaultValue: Set<String>?
) : PreferenceDelegate<Set<String>?>(preferences, key) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Set<String>? {
        return storedValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>?) {
        saveValue(value)
    }

    val storedValue: Set<String>?
        get() = accessor.sharedPreferences.getStringSet(key, defaultValue)

    fun saveValue(value: Set<String>?) {
        // putStringSet returns the editor, which is then handed to accessor.save to persist the
        // change.
        accessor.editor.putStringSet(key, value).also(accessor::save)
    }
}
