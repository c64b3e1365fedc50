package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under the property's name, so it survives
 * the fragment being recreated; [default] until it is set.
 */
fun <T> arguments(default: T): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        (thisRef.arguments?.get(property.name) as T?) ?: default

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // The arguments bundle is created on the first set.
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // bundleOf picks the put method by type and throws for a type a Bundle cannot hold.
        args.putValue(property.name, value)
    }
}

/** Puts a value of any type a Bundle holds under [key]. */
fun Bundle.putValue(key: String, value: Any?) = putAll(bundleOf(key to value))
