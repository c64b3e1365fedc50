/*
 * Frame-based title bar with up to three children built on demand: a navigation icon at the start,
 * a centred title and a text or icon at the end. init reads the icon, title and titleColor from
 * attributes, pads the bar below the status bar and creates views only for the values that are
 * present. Setters that return the bar can be chained. The click-listener setters attach only to
 * views that already exist, so they must follow the calls that create those views.
 */
package com.lanrozo.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.common.anko.dp as dip
import com.lanrozo.R
import unnamed.getStatusBarHeight

open class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var navigationImage: ImageView? = null

    var titleView: TextView? = null

    /**
     * Assigned in init before setTitle, because new title and end views read it.
     */
    val titleColor: Int

    init {
        val t =
            context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        val navigationIcon = t.getDrawable(R.styleable.TitleBar_navigationIcon)
        val title = t.getText(R.styleable.TitleBar_title)
        titleColor = t.getColor(R.styleable.TitleBar_titleColor, Color.BLACK)
        t.recycle()
        // The top padding equals the status-bar height, so content starts below it.
        setPadding(dip(14), getStatusBarHeight(context), dip(14), 0)
        // A background set from XML is kept; only a missing one becomes white.
        if (background == null) {
            setBackgroundColor(Color.WHITE)
        }
        setTitle(title)
        setNavigationIcon(navigationIcon)

    }

    /**
     * Returns a new, separate bar that is not added to this one.
     */
    fun createTitleBar(context: Context): TitleBar {
        return TitleBar(context)
    }


    fun setNavigationIcon(drawable: Drawable?) {
        if (drawable != null) {
            if (navigationImage == null) {
                val imageView = AppCompatImageView(context)
                // A 30dp icon with 12dp margins above and below fills the same 54dp height as the
                // title; the 7dp padding leaves a 16dp drawable area.
                val lp = LayoutParams(dip(30), dip(30), Gravity.START)
                lp.apply {
                    topMargin = dip(12)
                    bottomMargin = dip(12)
                }
                imageView.layoutParams = lp
                val padding = (imageView.context.resources.displayMetrics.density * 7).toInt()
                imageView.setPadding(padding, padding, padding, padding)
                addView(imageView)

                this.navigationImage = imageView
            }
            navigationImage?.setImageDrawable(drawable)
        }
    }

    /**
     * Hidden from Java callers; it does nothing until a navigation icon exists.
     */
    @JvmSynthetic
    fun setNavigationOnClickListener(block: (View) -> Unit) {
        navigationImage?.setOnClickListener(block)
    }

    /** The same for Java callers, which pass a View.OnClickListener. */
    fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        navigationImage?.setOnClickListener(listener)
    }

    /** setTitle that returns this bar, for chained calls. */
    fun setTitleText(title: CharSequence?): TitleBar {
        setTitle(title)
        return this
    }

    /** A text (or icon) at the end of the bar: the layout's tv_right where it has one, else created on first use. */
    var rightView: TextView? = null

    /**
     * Looks first at the cached view, then at a child with id tv_right, and only then adds a new
     * centred 14sp TextView, 54dp tall, at the end of the bar. Whichever it finds or creates is
     * cached in rightView.
     */
    private fun rightView(): TextView = rightView ?: findViewById<TextView>(R.id.tv_right)?.also { rightView = it } ?: TextView(context).apply {
        setTextColor(titleColor)
        textSize = 14F
        gravity = Gravity.CENTER
        compoundDrawablePadding = dip(4)
        rightView = this
        addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, dip(54), Gravity.END))
    }

    /** A null text leaves the end of the bar as it is. */
    fun setRightText(text: CharSequence?): TitleBar {
        if (text != null) rightView().text = text
        return this
    }

    /** A null drawable leaves the end of the bar as it is. */
    fun setRightIcon(drawable: Drawable?): TitleBar {
        if (drawable != null) rightView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        return this
    }

    /**
     * Unlike rightView(), this never creates a view, so the listener is dropped if no end view
     * exists yet.
     */
    fun setRightClickListener(listener: View.OnClickListener?): TitleBar {
        (rightView ?: findViewById<TextView>(R.id.tv_right)?.also { rightView = it })?.setOnClickListener(listener)
        return this
    }

    fun setTitle(title: CharSequence?): TitleBar {
        if (title != null) {

            if (titleView == null) {
                // The title is bold 18sp on one line, cut with an ellipsis beyond 180dp; a null
                // title leaves the bar unchanged.
                val textView = TextView(context).apply {
                    setTextColor(titleColor)
                    textSize = 18F
                    gravity = Gravity.CENTER
                    maxWidth = dip(180)
                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 1
                    typeface = Typeface.DEFAULT_BOLD
                }
                titleView = textView
                val lp = LayoutParams(LayoutParams.WRAP_CONTENT, dip(54), Gravity.CENTER)
                addView(titleView, lp)
                titleView = textView
            }
            titleView?.text = title
        }
        return this
    }

}
