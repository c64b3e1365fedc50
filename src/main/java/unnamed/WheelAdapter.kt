package unnamed

import com.common.wheel.WheelView

/**
 * The items of a wheel (com.common.wheel.WheelView). On a cyclic wheel any position maps back
 * into the list, so the wheel can turn past either end.
 */
class WheelAdapter<T>(val data: List<T>) {
    var isCyclic = false

    val itemCount get() = data.size

    /** The item at position, or null when the list is empty or position is off a non-cyclic wheel. */
    fun getItem(position: Int): T? {
        if (data.isEmpty()) return null
        // floorMod keeps negative positions in range: with 5 items, -1 gives 4 and 7 gives 2.
        if (isCyclic) return data[Math.floorMod(position, data.size)]
        // A position off either end of a non-cyclic wheel gives null rather than throwing.
        return data.getOrNull(position)
    }

    /**
     * Compares with equals; returns -1 when the item is not in the list.
     */
    fun indexOf(item: Any?) = data.indexOf(item)
}

/** Told the position a wheel settled on after a turn or a selection made in code. */
interface OnItemSelectedListener {
    fun onItemSelected(wheelView: WheelView, adapter: WheelAdapter<*>, position: Int)
}

/** Shows the numbers of a wheel through a String.format pattern: "%02d" gives 3 as "03". */
class NumberTextFormatter(private val pattern: String) {
    /**
     * Non-numbers show through toString, and null as "". A pattern that does not fit the number's
     * type, such as %d with a Float, throws.
     */
    fun format(item: Any?): String = if (item is Number) pattern.format(item) else item?.toString().orEmpty()
}
