/*
 * Weak reference that stores its referent's hash code at creation, so the hash stays readable
 * after the referent is collected; a null referent stores 0.
 */
package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

internal class HashedWeakReference<T : Any>(
    ref: T?,
    queue: ReferenceQueue<T>?
) : WeakReference<T>(ref, queue) {
    @JvmField
    val hash: Int = ref?.hashCode() ?: 0
}
