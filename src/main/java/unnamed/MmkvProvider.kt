/*
 * Property delegates that read and write one MMKV store. Each getter decodes the value stored
 * under the property's name, falling back to the given default, and each setter encodes the new
 * value under that name. thisRef.kv is read on every access, so each property uses the store its
 * owning object names.
 */
package unnamed

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An object whose delegated properties below are stored in MMKV, each under its property name.
 */
interface MmkvProvider {
    /**
     * An implementer can override kv to keep its properties in another MMKV instance.
     */
    val kv: MMKV get() = MMKV.defaultMMKV()
}

/**
 * Same as mmkvFlag, with false as the default.
 */
fun MmkvProvider.mmkvBoolean(default: Boolean = false) = mmkvFlag(default)

fun MmkvProvider.mmkvFlag(default: Boolean): ReadWriteProperty<MmkvProvider, Boolean> =
    object : ReadWriteProperty<MmkvProvider, Boolean> {
        // The key is the property's name, so renaming a delegated property leaves its stored value
        // behind under the old key.
        override fun getValue(thisRef: MmkvProvider, property: KProperty<*>) = thisRef.kv.decodeBool(property.name, default)
        override fun setValue(thisRef: MmkvProvider, property: KProperty<*>, value: Boolean) {
            thisRef.kv.encode(property.name, value)
        }
    }

fun MmkvProvider.mmkvInt(default: Int = 0): ReadWriteProperty<MmkvProvider, Int> =
    object : ReadWriteProperty<MmkvProvider, Int> {
        override fun getValue(thisRef: MmkvProvider, property: KProperty<*>) = thisRef.kv.decodeInt(property.name, default)
        override fun setValue(thisRef: MmkvProvider, property: KProperty<*>, value: Int) {
            thisRef.kv.encode(property.name, value)
        }
    }

fun MmkvProvider.mmkvString(default: String): ReadWriteProperty<MmkvProvider, String> =
    object : ReadWriteProperty<MmkvProvider, String> {
        // The elvis keeps the String type non-null even if decodeString returns null.
        override fun getValue(thisRef: MmkvProvider, property: KProperty<*>) =
            thisRef.kv.decodeString(property.name, default) ?: default
        override fun setValue(thisRef: MmkvProvider, property: KProperty<*>, value: String) {
            thisRef.kv.encode(property.name, value)
        }
    }

fun MmkvProvider.mmkvNullableString(default: String? = null): ReadWriteProperty<MmkvProvider, String?> =
    object : ReadWriteProperty<MmkvProvider, String?> {
        override fun getValue(thisRef: MmkvProvider, property: KProperty<*>) = thisRef.kv.decodeString(property.name, default)
        override fun setValue(thisRef: MmkvProvider, property: KProperty<*>, value: String?) {
            thisRef.kv.encode(property.name, value)
        }
    }

/** A Parcelable kept as its parcel bytes; null removes it. */
class MmkvParcelableProperty<T : Parcelable>(private val clazz: Class<T>) : ReadWriteProperty<MmkvProvider, T?> {
    /**
     * Decoded with clazz, so the class passed in must match the type that was encoded under this
     * name.
     */
    override fun getValue(thisRef: MmkvProvider, property: KProperty<*>): T? = thisRef.kv.decodeParcelable(property.name, clazz)
    override fun setValue(thisRef: MmkvProvider, property: KProperty<*>, value: T?) {
        thisRef.kv.encode(property.name, value)
    }
}
