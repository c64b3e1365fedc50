/*
 * Every member returns a fixed Android framework constant, and nothing is stored or computed. A
 * val and a fun with the same name give the same value, so screens may write either form. Many
 * names share one constant: gone, hidden() and sendingVisibility() are all View.GONE.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * The platform constants that views built in code use, under the names the screens call them by
 * (as a value or as a call). Screens reach it as ViewConstants or under another holder name.
 */
object ViewConstants {
    // Layout sizes
    val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * Kotlin lets a property and a function share a name; both matchParent forms give
     * MATCH_PARENT, which is -1.
     */
    fun matchParent() = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * layoutWidth() is MATCH_PARENT too, not a measured width.
     */
    fun layoutWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT
    fun wrapContent() = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * layoutSize(), defaultSize() and rowWidth() all give WRAP_CONTENT, which is -2.
     */
    fun layoutSize() = ViewGroup.LayoutParams.WRAP_CONTENT
    fun defaultSize() = ViewGroup.LayoutParams.WRAP_CONTENT
    fun rowWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    // Visibility
    val visible = View.VISIBLE
    fun visible() = View.VISIBLE
    /**
     * visibility() always returns VISIBLE (0); it reads no view's state.
     */
    fun visibility() = View.VISIBLE
    fun visibleValue() = View.VISIBLE
    fun visibleState() = View.VISIBLE
    fun shown() = View.VISIBLE
    fun shownValue() = View.VISIBLE
    val shownVisibility = View.VISIBLE
    fun shownVisibility() = View.VISIBLE
    /**
     * sentVisibility() is VISIBLE, while sendingVisibility() below is GONE.
     */
    fun sentVisibility() = View.VISIBLE
    val visibilityShown = View.VISIBLE
    val gone = View.GONE
    fun gone() = View.GONE
    /**
     * The hidden names give GONE (8), not INVISIBLE, so the view also gives up its layout space.
     */
    fun hidden() = View.GONE
    fun hiddenValue() = View.GONE
    fun hiddenState() = View.GONE
    val hiddenVisibility = View.GONE
    fun hiddenVisibility() = View.GONE
    fun sendingVisibility() = View.GONE
    val visibilityHidden = View.GONE

    // Orientation
    val vertical = LinearLayout.VERTICAL
    fun vertical() = LinearLayout.VERTICAL
    val verticalOrientation = LinearLayout.VERTICAL
    fun verticalOrientation() = LinearLayout.VERTICAL
    fun listOrientation() = LinearLayout.VERTICAL
    /**
     * orientation() and rowOrientation() give VERTICAL (1); cellsOrientation() and
     * itemOrientation() give HORIZONTAL (0).
     */
    fun orientation() = LinearLayout.VERTICAL
    fun rowOrientation() = LinearLayout.VERTICAL
    val horizontal = LinearLayout.HORIZONTAL
    fun horizontal() = LinearLayout.HORIZONTAL
    fun cellsOrientation() = LinearLayout.HORIZONTAL
    fun itemOrientation() = LinearLayout.HORIZONTAL

    // Gravity
    val center = Gravity.CENTER
    fun center() = Gravity.CENTER
    fun centerGravity() = Gravity.CENTER
    fun gravityCenter() = Gravity.CENTER
    /**
     * textGravity() centres on both axes.
     */
    fun textGravity() = Gravity.CENTER
    val centerVertical = Gravity.CENTER_VERTICAL
    fun centerVertical() = Gravity.CENTER_VERTICAL
    fun centerVerticalGravity() = Gravity.CENTER_VERTICAL
    val gravityCenterVertical = Gravity.CENTER_VERTICAL
    fun gravityCenterVertical() = Gravity.CENTER_VERTICAL
    /**
     * defaultGravity() centres vertically only.
     */
    fun defaultGravity() = Gravity.CENTER_VERTICAL
    val centerHorizontal = Gravity.CENTER_HORIZONTAL
    /**
     * titleGravity() centres horizontally only.
     */
    fun titleGravity() = Gravity.CENTER_HORIZONTAL
    fun top() = Gravity.TOP
    fun bottom() = Gravity.BOTTOM
    fun gravityBottom() = Gravity.BOTTOM
    val gravityStart = Gravity.START
    fun gravityStart() = Gravity.START
    fun end() = Gravity.END
    val gravityEnd = Gravity.END
    fun gravityEnd() = Gravity.END
    fun endGravity() = Gravity.END
    fun slideInEdge() = Gravity.END
    /**
     * TOP or END merges two gravity bit flags: top right in left-to-right layouts, top left in
     * right-to-left ones.
     */
    fun cornerGravity() = Gravity.TOP or Gravity.END
    fun lockGravity() = Gravity.TOP or Gravity.END

    // Typeface styles
    val bold = Typeface.BOLD
    fun bold() = Typeface.BOLD
    fun boldStyle() = Typeface.BOLD
    fun boldTypeface() = Typeface.BOLD
    /**
     * textStyle, titleStyle and typefaceStyle are BOLD; only normal and normalTypeface() give
     * NORMAL.
     */
    val textStyle = Typeface.BOLD
    fun textStyle() = Typeface.BOLD
    val titleStyle = Typeface.BOLD
    fun titleStyle() = Typeface.BOLD
    fun titleTypefaceStyle() = Typeface.BOLD
    val typefaceStyle = Typeface.BOLD
    fun typefaceStyle() = Typeface.BOLD
    val normal = Typeface.NORMAL
    fun normalTypeface() = Typeface.NORMAL

    // Image scale types
    val centerCrop = ImageView.ScaleType.CENTER_CROP
    fun centerCrop() = ImageView.ScaleType.CENTER_CROP
    fun centerCropScaleType() = ImageView.ScaleType.CENTER_CROP
    /**
     * The crop names fill the view and cut off whatever overflows; iconScaleType() and
     * lockScaleType() below use FIT_CENTER and keep the whole image visible.
     */
    fun imageScaleType() = ImageView.ScaleType.CENTER_CROP
    fun coverScaleType() = ImageView.ScaleType.CENTER_CROP
    val defaultScaleType = ImageView.ScaleType.CENTER_CROP
    fun defaultScaleType() = ImageView.ScaleType.CENTER_CROP
    fun iconScaleType() = ImageView.ScaleType.FIT_CENTER
    fun lockScaleType() = ImageView.ScaleType.FIT_CENTER

    // Text
    val ellipsizeEnd = TextUtils.TruncateAt.END
    fun ellipsizeEnd() = TextUtils.TruncateAt.END
    fun endEllipsize() = TextUtils.TruncateAt.END
    fun ellipsize() = TextUtils.TruncateAt.END
    fun truncateAt() = TextUtils.TruncateAt.END
    fun titleEllipsize() = TextUtils.TruncateAt.END
    /**
     * With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a span stays outside it.
     */
    val spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    fun spanFlags() = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    fun spanFlag() = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    fun flag() = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    fun defaultFlags() = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    val phoneInputType = InputType.TYPE_CLASS_PHONE

    // Drawables and dividers
    fun dividerMode() = LinearLayout.SHOW_DIVIDER_MIDDLE
    /**
     * OVAL draws a circle only when the drawable's width and height are equal.
     */
    fun dotShape() = GradientDrawable.OVAL
}
