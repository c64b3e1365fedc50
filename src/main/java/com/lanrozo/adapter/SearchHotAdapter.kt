/*
 * Lays out each row's list of strings as two equal-width columns of clickable entries, with
 * entries alternating between the start and the end column. onCreateViewHolder builds a horizontal
 * row, and Vh adds the two text views to it. onBindViewHolder fills two adapter-level
 * SpannableStringBuilders: each entry gets a dot drawable on its first character and a ClickSpan
 * over the whole entry that calls event with its text. Every row shares the builders and the dot
 * drawable, so the builders are cleared at the start of each bind.
 */
package com.lanrozo.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView

import com.common.anko.dp
import com.common.anko.dpF as dpFloat
import com.common.anko.dp as dpOf
import com.lanrozo.R

import unnamed.SpanDrawable
import unnamed.ViewConstants as UiConstants
import androidx.core.content.ContextCompat

/**
 * event receives the plain entry text, without the three leading spaces that are added to make
 * room for the dot.
 */
class SearchHotAdapter(
        var data: List<List<String>>? = emptyList(),
        private val event: ((text: String) -> Unit)
) : RecyclerView.Adapter<SearchHotAdapter.Vh>() {

    /**
     * The root row is already horizontal, and each text view gets width 0 and weight 1, so the two
     * columns split the row width equally.
     */
    inner class Vh(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        /**
         * This color is read once per holder and passed to every ClickSpan, so entries keep it
         * instead of the default link color.
         */
        val textColor = ContextCompat.getColor(root.context, R.color.mine_shaft)
        val tvStart: TextView
        val tvEnd: TextView

        init {
            tvStart = AppCompatTextView(root.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                        0,
                        UiConstants.wrapContent(),
                        1f
                )
                // Adds 15dp of extra spacing between lines and keeps the current multiplier.
                setLineSpacing(dpFloat(15f), lineSpacingMultiplier)
                // reuse margin-capable params, otherwise copy the current size into new ones
                run {
                    val lp = layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp
                    } else {
                        ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams(
                                        layoutParams?.width ?: 0,
                                        layoutParams?.height ?: 0
                                )
                        )
                    }
                }.apply {
                    MarginLayoutParamsCompat.setMarginStart(this, dpOf(8))
                }.also { layoutParams = it }
                textSize = 13f
            }.also { root.addView(it) }

            // Built the same way as tvStart and added second, so it sits on the end side of the
            // row.
            tvEnd = AppCompatTextView(root.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                        0,
                        UiConstants.wrapContent(),
                        1f
                )
                setLineSpacing(dpFloat(15f), lineSpacingMultiplier)
                run {
                    val lp = layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp
                    } else {
                        ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams(
                                        layoutParams?.width ?: 0,
                                        layoutParams?.height ?: 0
                                )
                        )
                    }
                }.apply {
                    MarginLayoutParamsCompat.setMarginStart(this, dpOf(8))
                }.also { layoutParams = it }
                textSize = 13f
            }.also { root.addView(it) }
        }
    }

    private val buildSpanStart = SpannableStringBuilder()
    private val buildSpanEnd = SpannableStringBuilder()
    /**
     * A single drawable instance is shared by all entries of all rows, and its fixed 5dp square
     * bounds set the dot's size.
     */
    private val drawable = GradientDrawable().apply {
        shape = UiConstants.dotShape()
        setColor(Color.parseColor("#FFAC21"))
        setBounds(0, 0, dp(5), dp(5))
    }

    /**
     * Reports the entry text it was built with, not the text under the tap position.
     * updateDrawState removes the underline and applies the given color.
     */
    inner class ClickSpan(private val ss: String, val color: Int, val event: (text: String) -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            event(ss)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color
        }
    }

    /**
     * A null data list yields no rows. Because data is a plain var, reassigning it does not notify
     * the RecyclerView by itself.
     */
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // Clearing first is required because these builders are fields reused by every bind;
        // without it, entries from earlier rows would pile up.
        buildSpanStart.clear()
        buildSpanEnd.clear()
        val list = data?.getOrNull(position)
        // Example with the list a, b, c: index 0 puts "   a" and a newline into the start column,
        // index 1 puts "   b" and a newline into the end column, and index 2 puts "   c" into the
        // start column with no newline. The drawable span covers only the first of the three
        // spaces, while the click span runs from that space to the end of the text and never
        // includes the newline.
        list?.forEachIndexed { index, text ->
            val drawableSpan = SpanDrawable(drawable)
            val span = ClickSpan(text, holder.textColor, event)
            // even entries fill the start column, odd entries the end column
            if (index % 2 == 0) {
                val start = buildSpanStart.length
                buildSpanStart.append("   $text")
                buildSpanStart.setSpan(drawableSpan, start, start + 1, UiConstants.spanFlags())
                buildSpanStart.setSpan(span, start, buildSpanStart.length, UiConstants.spanFlags())
                // Only the list's final index skips the newline, so for an odd-sized list the end
                // column still ends with a newline.
                if (index != list.size - 1) {
                    buildSpanStart.append("\n")
                }
            } else {
                val start = buildSpanEnd.length
                buildSpanEnd.append("   $text")
                buildSpanEnd.setSpan(drawableSpan, start, start + 1, UiConstants.spanFlags())
                buildSpanEnd.setSpan(span, start, buildSpanEnd.length, UiConstants.spanFlags())
                if (index != list.size - 1) {
                    buildSpanEnd.append("\n")
                }
            }
        }
        // A highlight color of 0 is fully transparent, which hides the tap tint.
        // LinkMovementMethod routes touches to the ClickSpans; without it, onClick would not fire.
        holder.tvStart.highlightColor = 0
        holder.tvStart.movementMethod = LinkMovementMethod.getInstance()
        holder.tvStart.text = buildSpanStart
        holder.tvEnd.text = buildSpanEnd
        holder.tvEnd.highlightColor = 0
        holder.tvEnd.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Each row is a full-width horizontal LinearLayout with 15dp margins on both sides, and Vh
     * then adds its two columns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                    UiConstants.matchParent(),
                    UiConstants.wrapContent()
            ).apply {
                marginStart = dp(15)
                marginEnd = dp(15)
            }
        })
    }
}
