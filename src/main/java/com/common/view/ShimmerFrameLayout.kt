/*
 * Wraps a FrameLayout so that a ShimmerDrawable from the Shimmer library is drawn over its
 * children. The configuration is built in init from XML attributes, or from defaults when there
 * are none. Most calls go to the drawable or through ShimmerCompat. The shouldDraw flag controls
 * whether the effect is painted. The wasShimmering flag remembers that a hidden view had been
 * running the animation, so it can resume once the view is visible again. Attach starts the
 * animation through ShimmerCompat, and detach stops it.
 */
package com.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import unnamed.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerCompat
import com.facebook.shimmer.ShimmerDrawable

class ShimmerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private var wasShimmering = false
    private val shimmerDrawable = ShimmerDrawable()
    private val paint = Paint()
    /**
     * Cleared only by hideShimmer and set again by setShimmerVisible; while it is false,
     * dispatchDraw skips the drawable.
     */
    private var shouldDraw = true
    /**
     * @return whether the shimmer animation has been started.
     */
    val isShimmerStarted: Boolean
        get() = shimmerDrawable.isShimmerStarted

    /**
     * @return whether the shimmer animation is running.
     */
    val isShimmerRunning: Boolean
        get() = ShimmerCompat.isShimmerRunning(shimmerDrawable)

    override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting the shimmer drawable lets its invalidations, routed through the callback set
        // in init, trigger redraws of this layout.
        return super.verifyDrawable(who) || who === shimmerDrawable
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawn after super.dispatchDraw so that the shimmer lies on top of the children.
        if (shouldDraw) {
            shimmerDrawable.draw(canvas)
        }
    }

    /**
     * Show the shimmer effect, starting the animation when [startShimmer] is true.
     */
    fun setShimmerVisible(startShimmer: Boolean) {
        shouldDraw = true
        if (startShimmer) startShimmer()
        invalidate()
    }

    /**
     * Start the shimmer animation if the view is attached to a window.
     */
    fun startShimmer() {
        // When the view is detached this does nothing; onAttachedToWindow later calls
        // ShimmerCompat.maybeStartShimmer.
        if (isAttachedToWindow) {
            shimmerDrawable.startShimmer()
        }
    }

    /**
     * Stop the shimmer animation.
     */
    fun stopShimmer() {
        // This reset means a manual stop cancels any pending resume in onVisibilityChanged.
        wasShimmering = false
        shimmerDrawable.stopShimmer()
    }

    private var shimmer: Shimmer?
        get() = ShimmerCompat.getShimmer(shimmerDrawable)
        private set(shimmer) {
            shimmerDrawable.setShimmer(shimmer)
            // A hardware layer with the paint is used when ShimmerCompat.clipToChildren is true
            // for the configuration; otherwise any layer type is cleared.
            if (shimmer != null && ShimmerCompat.clipToChildren(shimmer)) {
                setLayerType(LAYER_TYPE_HARDWARE, paint)
            } else {
                setLayerType(LAYER_TYPE_NONE, null)
            }
        }

    init {
        // Clears the flag that lets a ViewGroup skip its own drawing, so the layout takes part in
        // drawing.
        setWillNotDraw(false)
        shimmerDrawable.callback = this
        shimmer = if (attrs == null) Shimmer.AlphaHighlightBuilder().build() else {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShimmerFrameLayout, 0, 0)
            try {
                // The colour builder is chosen only when shimmer_colored is present and true; in
                // every other case the alpha builder is used.
                val builder = if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_colored)
                    && typedArray.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_colored, false)) Shimmer.ColorHighlightBuilder()
                else Shimmer.AlphaHighlightBuilder()
                ShimmerCompat.consumeAttributes(builder, typedArray).build()
            } finally {
                // Recycled in finally so the TypedArray is released even if building throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * Reset the shimmer effect from the beginning
     */
    fun resetShimmer() {
        ShimmerCompat.clearStaticAnimationProgress(shimmerDrawable)
    }

    /**
     * Hide the shimmer effect and immediately stop animation.
     */
    fun hideShimmer() {
        stopShimmer()
        shouldDraw = false
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ShimmerCompat.maybeStartShimmer(shimmerDrawable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The drawable's bounds follow the view's size after every layout.
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            if (wasShimmering) {
                ShimmerCompat.maybeStartShimmer(shimmerDrawable)
                wasShimmering = false
            }
        } else {
            if (isShimmerRunning) {
                // stopShimmer clears wasShimmering, so the flag must be set after this call or the
                // resume would be lost.
                stopShimmer()
                wasShimmering = true
            }
        }
    }

    /**
     * @param progress animation progress passed to the shimmer drawable
     */
    fun setStaticAnimationProgress(progress: Float) {
        ShimmerCompat.setStaticAnimationProgress(shimmerDrawable, progress)
    }

}
