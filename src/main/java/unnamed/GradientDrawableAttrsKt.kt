/*
 * Adds settable extension properties to GradientDrawable so a drawable can be configured
 * declaratively inside createGradientDrawable's init block. String colors go through
 * Color.parseColor, while the _res variants hand their Int straight to the drawable. Sizes are
 * converted from dp to pixels with the anko dp helpers. Each padding setter reads the current
 * padding into a Rect and rewrites a single side.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.RequiresApi
import com.common.anko.dpF as dpFloat
import com.common.anko.dp as dpInt
import com.common.anko.dp as dpPx

// Write-only attributes: the getters only return placeholder values.
var GradientDrawable.solid_color: String
    get() = ""
    set(value) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        setColor(Color.parseColor(value))
    }
var GradientDrawable.solid_color_res: Int
    get() = -1
    set(value) {
        // The Int is used directly as an ARGB color value, not looked up as a resource id.
        setColor(value)
    }
var GradientDrawable.strokeAttr: StrokeAttr?
    get() = null
    set(value) {
        // A null value leaves the current stroke unchanged.
        value?.run {
            // Width becomes whole pixels, dash width and gap become float pixels; a dash width of
            // 0 draws a solid line.
            setStroke(width.dpPx, Color.parseColor(color), dashWidth.dpFloat, dashGap.dpFloat)
        }
    }
var GradientDrawable.strokeAttr_res: StrokeAttr?
    get() = null
    set(value) {
        value?.run {
            setStroke(width.dpPx, colorRes, dashWidth.dpFloat, dashGap.dpFloat)
        }
    }
var GradientDrawable.gradient_colors: List<String>
    get() = emptyList()
    set(value) {
        // Every string is parsed before colors is assigned, so one unreadable entry throws and
        // leaves the old gradient in place.
        colors = value.map { Color.parseColor(it) }.toIntArray()
    }
var GradientDrawable.gradient_colors_res: List<Int>
    get() = emptyList()
    set(value) {
        colors = value.toIntArray()
    }

@set:RequiresApi(Build.VERSION_CODES.LOLLIPOP)
var GradientDrawable.color_state_list: List<Pair<IntArray, String>>
    get() = listOf(intArrayOf() to "#000000")
    set(value) {
        // Splits the pairs into parallel arrays, e.g. [pressed to "#FF0000", empty to "#000000"]
        // gives states [[pressed], []] and colors [red, black]; ColorStateList takes the first
        // matching state, so an empty state set matches everything and hides any entries after it.
        val states = arrayListOf<IntArray>()
        val colors = arrayListOf<Int>()

        value.forEach {
            states.add(it.first)
            colors.add(Color.parseColor(it.second))
        }

        color = ColorStateList(states.toTypedArray(), colors.toIntArray())
    }
@set:RequiresApi(Build.VERSION_CODES.LOLLIPOP)
var GradientDrawable.color_state_list_res: List<Pair<IntArray, Int>>
    get() = listOf(intArrayOf() to 0)
    set(value) {
        val states = arrayListOf<IntArray>()
        val colors = arrayListOf<Int>()

        value.forEach {
            states.add(it.first)
            colors.add(it.second)
        }

        color = ColorStateList(states.toTypedArray(), colors.toIntArray())
    }
var GradientDrawable.corner_radius: Int
    get() = -1
    set(value) {
        // e.g. 8 gives 8 dp in pixels, which is 16f at density 2.
        cornerRadius = value.dpInt.toFloat()
    }
var GradientDrawable.corner_radii: IntArray
    get() = IntArray(0)
    set(value) {
        // cornerRadii is read as four x/y pairs, top-left, top-right, bottom-right, bottom-left,
        // so eight values are needed.
        cornerRadii = value.map { it.dpInt.toFloat() }.toFloatArray()
    }
@set:RequiresApi(Build.VERSION_CODES.Q)
var GradientDrawable.padding_start: Int
    get() = -1
    set(value) {
        // getPadding fills the Rect with the current padding so the three other sides are kept;
        // this setter writes the left edge.
        val padding = Rect()
        getPadding(padding)
        setPadding(
            value.dpInt,
            padding.top,
            padding.right,
            padding.bottom
        )
    }
@set:RequiresApi(Build.VERSION_CODES.Q)
var GradientDrawable.padding_end: Int
    get() = -1
    set(value) {
        // Same read-then-rewrite as padding_start, here replacing the right edge.
        val padding = Rect()
        getPadding(padding)
        setPadding(
            padding.left,
            padding.top,
            value.dpInt,
            padding.bottom
        )
    }
@set:RequiresApi(Build.VERSION_CODES.Q)
var GradientDrawable.padding_top: Int
    get() = -1
    set(value) {
        val padding = Rect()
        getPadding(padding)
        setPadding(
            padding.left,
            value.dpInt,
            padding.right,
            padding.bottom
        )
    }
@set:RequiresApi(Build.VERSION_CODES.Q)
var GradientDrawable.padding_bottom: Int
    get() = -1
    set(value) {
        val padding = Rect()
        getPadding(padding)
        setPadding(
            padding.left,
            padding.top,
            padding.right,
            value.dpInt
        )
    }

/**
 * Runs init on a new GradientDrawable and returns it, so the extension setters above can be called
 * without a receiver.
 */
inline fun createGradientDrawable(crossinline init: GradientDrawable.() -> Unit): GradientDrawable {
    return GradientDrawable().apply {
        init(this)
    }
}
