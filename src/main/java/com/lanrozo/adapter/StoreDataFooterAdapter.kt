/*
 * Builds a one-item RecyclerView adapter whose single row is a fixed styled button that forwards
 * taps to the clickEvent callback passed to the constructor. onCreateViewHolder configures the
 * button's layout in steps: each step reads the current layout params and keeps what earlier steps
 * set. When the params are null or of the wrong class, the private newLayoutParams helper creates
 * them by reflection, seeded with the current width and height.
 */
package com.lanrozo.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp as toPx
import com.lanrozo.R
import unnamed.onClick
import unnamed.ViewConstants as ViewValues

/**
 * 列表底部按钮
 */
class StoreDataFooterAdapter(private val clickEvent: () -> Unit) : RecyclerView.Adapter<StoreDataFooterAdapter.Vh>() {
    override fun getItemCount() = 1

    inner class Vh(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val button = AppCompatButton(parent.context).apply {
            val buttonWidth: Number = ViewValues.defaultSize()
            // If the converted value is not positive, the raw number is used as pixels.
            val widthPx = if (buttonWidth.toPx() > 0) buttonWidth.toPx() else buttonWidth.toInt()
            // Height is read first so that replacing the params with a new width keeps any
            // existing height; a fresh button has no params, so both fall back to 0.
            val currentHeight = layoutParams?.height ?: 0
            layoutParams = (layoutParams ?: newLayoutParams<ViewGroup.LayoutParams>()).apply {
                width = widthPx
                height = currentHeight
            }
            val buttonHeight: Number = 45
            // Mirrors the width step: the width set above is carried over while only the height
            // changes, with the same fallback (45 is used as-is if its conversion gives 0 or
            // less).
            val currentWidth = layoutParams?.width ?: 0
            val heightPx = if (buttonHeight.toPx() > 0) buttonHeight.toPx() else buttonHeight.toInt()
            layoutParams = (layoutParams ?: newLayoutParams<ViewGroup.LayoutParams>()).apply {
                width = currentWidth
                height = heightPx
            }
            // At this point the params are a plain ViewGroup.LayoutParams, so the elvis branch
            // runs and creates MarginLayoutParams that copy the width and height. Later margin
            // steps then find MarginLayoutParams and update them in place, so the earlier margins
            // are kept.
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = 32.toPx()
            } ?: newLayoutParams<ViewGroup.MarginLayoutParams>().apply {
                topMargin = 32.toPx()
            }
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = 28.toPx()
            } ?: newLayoutParams<ViewGroup.MarginLayoutParams>().apply {
                bottomMargin = 28.toPx()
            }
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                MarginLayoutParamsCompat.setMarginEnd(this, 30.toPx())
                MarginLayoutParamsCompat.setMarginStart(this, 30.toPx())
            } ?: newLayoutParams<ViewGroup.MarginLayoutParams>().apply {
                MarginLayoutParamsCompat.setMarginEnd(this, 30.toPx())
                MarginLayoutParamsCompat.setMarginStart(this, 30.toPx())
            }
            setBackgroundResource(R.drawable.bg_ff654f_3)
            text = "数据健康分析"
            setTextColor(Color.WHITE)
            textSize = 18f
            onClick(this) {
                clickEvent()
            }
        }
        return Vh(button)
    }

    /**
     * The button carries no per-position data, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: Vh, i: Int) {

    }
}

// 以当前宽高为基础，通过反射创建指定类型的 LayoutParams
private inline fun <reified T : ViewGroup.LayoutParams> View.newLayoutParams(): T {
    // The source params hold only width and height (0 when unset), so any margins on the current
    // params are not copied into the new instance.
    val args = arrayOf<Any>(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))
    val types = args.map { it.javaClass }.toTypedArray()
    // The constructor is looked up by the exact runtime class of the argument. T must therefore
    // declare a constructor taking ViewGroup.LayoutParams, or this throws NoSuchMethodException.
    val constructor = T::class.java.getDeclaredConstructor(*types)
    constructor.isAccessible = true
    return constructor.newInstance(*args)
}
