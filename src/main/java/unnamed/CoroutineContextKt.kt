/*
 * Looks up and removes context keys on a single element, letting a polymorphic key match any
 * element whose key it accepts as a sub-key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <E : CoroutineContext.Element> CoroutineContext.Element.getPolymorphicElement(key: CoroutineContext.Key<E>): E? {
    if (key is PolymorphicKey) {
        // A match needs both isSubKey and tryCast, and a failed sub-key check yields null.
        return (if (key.isSubKey(this.key)) key.tryCast(this) else null) as? E
    } else {
        if(this.key != key) return null
        return this as E
    }
}

fun CoroutineContext.Element.minusPolymorphicKey(key: CoroutineContext.Key<*>): CoroutineContext {
    if (key is PolymorphicKey) {
        // The element is removed only when both checks pass; otherwise it stays as itself.
        if(!key.isSubKey(this.key)) return this
        if(key.tryCast(this) == null) return this
        return EmptyCoroutineContext
    } else {
        if(this.key != key) return this
        return EmptyCoroutineContext
    }
}
