/*
 * Chainable Snackbar extension functions that restyle the Snackbar's root view and its inner
 * message and action views, found by the snackbar_text and snackbar_action ids. Each one returns
 * the same Snackbar, so calls can be chained, and setColors is itself such a chain. Layout changes
 * edit the view's layout params and then reassign them so the new values take effect.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import com.common.anko.dp
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {

    fun Snackbar.setActionButtonTextColor(@ColorInt actionTextColor: Int): Snackbar = apply {
        view.findViewById<Button>(R.id.snackbar_action).setTextColor(actionTextColor)
    }

    fun Snackbar.setViewAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Snackbar = apply {
        view.alpha = alpha
    }

    fun Snackbar.setBackgroundColor(@ColorInt color: Int): Snackbar = apply {
        view.setBackgroundColor(color)
    }

    fun Snackbar.setBackgroundDrawable(drawable: Drawable?): Snackbar = apply {
        view.background = drawable
    }

    fun Snackbar.centerText(): Snackbar = apply {
        val snackbarTextView = view.findViewById<TextView>(R.id.snackbar_text)
        // Text alignment is set to follow gravity so that the centered gravity below decides where
        // the text sits.
        snackbarTextView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        snackbarTextView.gravity = Gravity.CENTER
    }

    fun Snackbar.setColors(
        @ColorInt backgroundColor: Int,
        @ColorInt messageColor: Int,
        @ColorInt actionTextColor: Int
    ): Snackbar = this
        .setBackgroundColor(backgroundColor)
        .setTextColor(messageColor)
        .setActionButtonTextColor(actionTextColor)

    fun Snackbar.setIcons(
        @DrawableRes startDrawable: Int,
        @DrawableRes endDrawable: Int
    ): Snackbar = apply {
        val snackbarTextView = view.findViewById<TextView>(R.id.snackbar_text)
        // Sets the gap between the message text and each icon.
        snackbarTextView.compoundDrawablePadding = dp(10)
        // Null for top and bottom leaves those sides without icons, and intrinsic bounds size each
        // drawable by its own dimensions.
        snackbarTextView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(snackbarTextView.context, startDrawable),
            null,
            ContextCompat.getDrawable(snackbarTextView.context, endDrawable),
            null
        )
    }

    fun Snackbar.setGravity(gravity: Int): Snackbar = apply {
        val layoutParams = view.layoutParams
        // Existing FrameLayout params are edited in place; any other type is replaced by new
        // FrameLayout params copying width and height, using 0 when the params are null.
        val params = when (layoutParams) {
            is FrameLayout.LayoutParams -> layoutParams.also {
                it.gravity = gravity
            }
            else -> {
                // Builds FrameLayout params reflectively from the current size
                createParams<FrameLayout.LayoutParams>(
                    ViewGroup.LayoutParams(
                        layoutParams?.width ?: 0,
                        layoutParams?.height ?: 0
                    )
                ).also {
                    it.gravity = gravity
                }
            }
        }

        view.layoutParams = params
    }

    fun Snackbar.setSize(width: Int? = null, height: Int? = null): Snackbar = apply {
        // Casts without checking, so the params must already be FrameLayout params, which
        // setGravity ensures.
        val params = (view.layoutParams as FrameLayout.LayoutParams)
        if (width != null) {
            params.width = width
            // Adds horizontal centering to the existing gravity bits, keeping any vertical gravity
            // already set.
            params.gravity = params.gravity or Gravity.CENTER_HORIZONTAL
        }
        if (height != null) {
            params.height = height
        }

        view.layoutParams = params
    }

    fun Snackbar.setCornerRadius(radius: Float): Snackbar = apply {
        view.let {
            // Clipping to the outline lets the RoundedOutlineProvider shape cut the view's
            // corners.
            it.clipToOutline = true
            it.outlineProvider = RoundedOutlineProvider(radius)
        }
    }
}
