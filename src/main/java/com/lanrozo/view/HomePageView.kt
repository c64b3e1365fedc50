/*
 * A white, padded frame that shows a section heading on the start side and an optional "look more"
 * link, centered vertically on the end side. addRow builds both text views and adds them to the
 * frame. The heading may carry a start icon and a trailing mark styled apart from the title. The
 * link appears only when a click handler is given.
 */
package com.lanrozo.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.common.anko.dp as dpToPx
import com.lanrozo.R
import unnamed.onClick
import unnamed.ViewConstants

class HomePageView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, def: Int = 0) : FrameLayout(context, attr, def) {
    init {
        setBackgroundResource(android.R.color.white)
        setPadding(dpToPx(15), dpToPx(18), dpToPx(15), dpToPx(15))
    }
    fun addRow(title: String, mark: String?, res: Int?, event: (() -> Unit)? = null) {
        val txtView = AppCompatTextView(context).apply {
            textSize = 20f
            compoundDrawablePadding = dpToPx(8)
            layoutParams = LayoutParams(ViewConstants.wrapContent(), ViewConstants.wrapContent())
            if (res!=null){setCompoundDrawablesRelativeWithIntrinsicBounds(res,0,0,0)}
            if (mark!=null){
                // The title occupies characters 0 to start, and the mark follows it in the same
                // string.
                val start = title.length
                val spanStr = SpannableString(title + mark)
                spanStr.setSpan(StyleSpan(ViewConstants.boldStyle()), 0, start, ViewConstants.spanFlag())
                spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#333333")),0,start, ViewConstants.spanFlag())
                // The serif face runs from one character past the title's end to the end of the
                // string. The mark gets no color span, so it keeps the view's default color.
                spanStr.setSpan(TypefaceSpan("serif"),start+1,spanStr.length, ViewConstants.spanFlag())
                setText(spanStr)
            }else{
                // With no mark, bold and the theme color apply to the whole view rather than to a
                // span.
                setText(title)
                setTypeface(typeface, ViewConstants.boldStyle())
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
            }}
        addView(txtView)
        val more = AppCompatTextView(context).apply {
            setText(context.getString(R.string.look_more))
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.color666666))
            compoundDrawablePadding = dpToPx(5)
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_right_arrow_gray, 0)
            val params = LayoutParams(ViewConstants.wrapContent(), ViewConstants.wrapContent())
            params.gravity = ViewConstants.gravityCenterVertical() or ViewConstants.gravityEnd()
            layoutParams = params
            // The click handler is registered only when event is non-null; otherwise the link is
            // gone and takes no space.
            visibility = if (event != null) {
                onClick(this) {
                    event()
                }
                ViewConstants.visible()
            } else {
                ViewConstants.gone()
            }
        }
        addView(more)
    }
}
