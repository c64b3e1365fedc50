package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes a property through the holder's value store, keyed by the property name.
 */
object MapPropertyDelegate : ReadWriteProperty<PropertyHolder, Any?> {

    /**
     * Returns null when the store has no entry for this property name.
     */
    override fun getValue(thisRef: PropertyHolder, property: KProperty<*>): Any? {
        return PropertyStore.values(thisRef)[property.name]
    }

    override fun setValue(thisRef: PropertyHolder, property: KProperty<*>, value: Any?) {
        PropertyStore.put(thisRef, property.name, value)
    }
}
