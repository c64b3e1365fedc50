/*
 * Draws a spinning loading indicator of twelve spokes whose opacity fades around the circle, with
 * its size and colour taken from XML attributes, from a constructor or from the setters. A
 * ValueAnimator cycles an index through 0 to 11, and each step stores it in frame and invalidates
 * the view. onDraw then rotates the whole spoke set by frame × 30°. The animation is started when
 * the view is attached or becomes visible, and it is torn down when the view is detached or
 * hidden.
 */
package com.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.common.anko.dp
import unnamed.R

/**
 * 旋转懒加载动画
 * 0.提供创建方法；1.给定大小; 2.给定颜色; 3.给定大小颜色;
 * 1.提供Xml设置，即大小颜色可以xml设置；
 */
class LoadingView : View {
    companion object {
        const val STEP_ANGLE = 30
        /**
         * Twelve spokes, one every 30°.
         */
        const val SPOKE_COUNT = 360 / STEP_ANGLE
    }

    private var animator: ValueAnimator? = null
    /**
     * Current animation step in 0..SPOKE_COUNT-1; onDraw multiplies it by STEP_ANGLE to get the
     * rotation.
     */
    private var frame = 0

    private var size: Int = 0
    private var color: Int = 0

    fun setSize(size: Int) {
        this.size = size
        // A new size changes the measured dimensions as well as the drawing, so a relayout is
        // requested and not just a redraw.
        this.requestLayout()
    }

    fun setColor(color: Int) {
        this.color = color
        paint.color = color
        this.invalidate()
    }

    private var paint: Paint = Paint()


    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.LoadingStyle) : super(context, attrs, defStyleAttr) {
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyleAttr, 0)
        this.size = typedArray.getDimensionPixelSize(R.styleable.LoadingView_loadingViewSize, 32.dp)
        this.color = typedArray.getInt(R.styleable.LoadingView_android_color, Color.WHITE)
        typedArray.recycle()
        initPaint()
    }

    /**
     * Delegates first to the attribute-reading constructor, which already ran initPaint, then
     * overrides size and colour and runs initPaint again so the paint takes the given colour.
     */
    constructor(context: Context?, size: Int, color: Int) : this(context) {
        this.size = size
        this.color = color
        initPaint()
    }

    fun drawSpokes(canvas: Canvas, angle: Int) {
        // Stroke width and spoke length scale with size; for size 96 they are 8 and 16 px.
        val strokeWidth = size / SPOKE_COUNT
        val spokeHeight = size / 6

        paint!!.strokeWidth = strokeWidth.toFloat()
        canvas.rotate(angle.toFloat(), (size shr 1).toFloat(), (size shr 1).toFloat())
        canvas.translate((size shr 1).toFloat(), (size shr 1).toFloat())

        for (i in 0 until SPOKE_COUNT) {
            canvas.rotate(STEP_ANGLE.toFloat())
            //设置当前alpha
            paint!!.alpha = ((i + 1) * 255f / SPOKE_COUNT).toInt()
            // Moves from the centre out to the edge, leaving half a stroke for the round cap (for
            // size 96: -48 + 4 = -44). The line is drawn inward from there, and the next translate
            // returns to the centre before the next rotation.
            canvas.translate(0f, ((-size shr 1) + (strokeWidth shr 1)).toFloat())
            canvas.drawLine(0f, 0f, 0f, spokeHeight.toFloat(), paint!!)
            canvas.translate(0f, ((size shr 1) - (strokeWidth shr 1)).toFloat())
        }
    }

    fun initPaint() {
        paint!!.color = color
        paint!!.isAntiAlias = true
        paint!!.strokeCap = Paint.Cap.ROUND
    }

    private val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->
        frame = animation.animatedValue as Int
        invalidate()
    }

    fun startAnimation() {
        if (animator == null) {
            // Values 0..11 over 600 ms, so each spoke position lasts about 50 ms and the spinner
            // turns once per cycle.
            animator = ValueAnimator.ofInt(0, SPOKE_COUNT - 1)
            animator?.addUpdateListener(updateListener)
            animator?.duration = 600
            //RESTART
            animator?.repeatMode = ValueAnimator.RESTART
            animator?.repeatCount = ValueAnimator.INFINITE
            //线性
            animator?.interpolator = LinearInterpolator()
            //开始
            animator?.start()
        } else if (!animator!!.isStarted) {
            animator!!.start()
        }
    }

    fun stopAnimation() {
        if (animator != null) {
            animator?.removeUpdateListener(updateListener)
            animator?.removeAllUpdateListeners()
            animator?.cancel()
            // Clearing the field makes the next startAnimation build a new animator with the
            // listener attached again.
            animator = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The offscreen layer is restored afterwards, which also undoes the rotate and translate
        // calls made in drawSpokes.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        drawSpokes(canvas, frame * STEP_ANGLE)
        canvas.restoreToCount(count)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure specs are ignored; the view is always size × size.
        setMeasuredDimension(size, size)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        //开始结束动画
        if (visibility == VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }
}
