/*
 * Appends ints into a buffer of initialCapacity slots at the inherited position; toArray copies
 * them out through the parent's collectInto, sized by totalSize.
 */
package unnamed

class GrowableIntArray constructor(initialCapacity: Int) : PrimitiveArrayCollector<IntArray>(initialCapacity) {
    @JvmField
    val buffer: IntArray = IntArray(initialCapacity)

    fun add(value: Int) {
        val tmp = buffer
        val idx = position
        position = idx + 1
        tmp[idx] = value
    }

    fun toArray(): IntArray = collectInto(buffer, IntArray(totalSize()))
    override fun IntArray.sizeOf(): Int = size
}
