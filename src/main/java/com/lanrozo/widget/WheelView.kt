/*
 * Gives the library wheel a number-picker style API. setData wraps the strings in a WheelAdapter,
 * the value is the selected position, and wrapping maps to isCyclic. The library's onItemChanged
 * hook is forwarded to a single OnValueChangeListener.
 */
package com.lanrozo.widget

import android.content.Context
import android.util.AttributeSet
import unnamed.WheelAdapter
import com.common.wheel.WheelView as Wheel

/**
 * The wheel picker (com.common.wheel.WheelView) driven by string items and their index ("value"),
 * as the date dialogs use it.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Wheel(context, attrs) {

    private var valueListener: OnValueChangeListener? = null

    fun setData(data: Array<String>) {
        adapter = WheelAdapter(data.toList())
    }

    fun setWrapSelectorWheel(wrap: Boolean) {
        isCyclic = wrap
    }

    fun setValue(value: Int) = setSelectedPosition(value)

    fun getValue(): Int = selectedPosition

    /**
     * Gives an empty string when selectedItem is null, for example before any data is set.
     */
    fun getContentByCurrValue(): String = selectedItem?.toString().orEmpty()

    fun setOnValueChangedListener(listener: OnValueChangeListener?) {
        valueListener = listener
    }

    override fun onItemChanged(oldPosition: Int, newPosition: Int) {
        super.onItemChanged(oldPosition, newPosition)
        // The library's own handling runs first. A move that ends on the same index is not
        // reported.
        if (oldPosition != newPosition) valueListener?.onValueChange(this, oldPosition, newPosition)
    }

    fun interface OnValueChangeListener {
        fun onValueChange(picker: WheelView, oldVal: Int, newVal: Int)
    }
}
