/*
 * Shows the time left until a target wall-clock moment as days, hours, minutes and seconds,
 * refreshed once a second. setBaseTimeMills stores the target and calls updateText. updateText
 * renders the remaining time and reposts TickRunnable after a second, stopping once the count
 * reaches zero or passes the target. TickRunnable reaches the view only through a weak reference,
 * and attaching to or detaching from the window restarts or cancels the pending tick.
 */
package com.lanrozo.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import unnamed.LiveColumnLauncher

class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val tickRunnable: TickRunnable by lazy { TickRunnable(this) }
    /**
     * Starts at construction time, so attaching before setBaseTimeMills is called does not start
     * ticking.
     */
    private var base: Long = System.currentTimeMillis()
    private var onCountdownTickListener: OnCountdownTickListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (base > System.currentTimeMillis()) {
            // Drops any tick already queued, so attaching again does not leave two tick chains
            // running.
            removeCallbacks(tickRunnable)
            updateText()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.removeCallbacks(tickRunnable)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return CountdownView::class.java.name
    }

    @Synchronized
    private fun updateText() {
        // The conversion truncates toward zero, so 999 ms left counts as 0 seconds, which shows
        // all zeros and then stops.
        val timeDiffInSeconds = TimeUnit.MILLISECONDS.toSeconds(base - System.currentTimeMillis())
        if (timeDiffInSeconds < 0) {
            removeCallbacks(tickRunnable)
            return
        }
        // Example: 90061 seconds gives 1.04 days, 1.02 hours, 1.02 minutes and 1 second, and each
        // is floored to 1.
        val dayCount: Float = timeDiffInSeconds.toFloat() / (3600 * 24) // 计算差多少天
        val hourCount: Float = timeDiffInSeconds.toFloat() / 3600 % 24  // 计算差多少小时
        val minuteCount: Float = timeDiffInSeconds.toFloat() / 60 % 60 // 计算差多少分钟
        val secondCount: Float = timeDiffInSeconds.toFloat() % 60 // 计算差多少秒
        val day = LiveColumnLauncher.padTwoDigits(Math.floor(dayCount.toDouble()).toInt())
        val hour = LiveColumnLauncher.padTwoDigits(Math.floor(hourCount.toDouble()).toInt())
        val minute = LiveColumnLauncher.padTwoDigits(Math.floor(minuteCount.toDouble()).toInt())
        val second = LiveColumnLauncher.padTwoDigits(Math.floor(secondCount.toDouble()).toInt())
        // Without a listener, the four padded parts are joined with no separators.
        text = onCountdownTickListener?.formatCountdown(day, hour, minute, second)
            ?: (day + hour + minute + second)
        if (timeDiffInSeconds == 0L) {
            removeCallbacks(tickRunnable)
        } else {
            postDelayed(tickRunnable, 1000)
        }
    }

    fun setBaseTimeMills(mBase: Long) {
        base = mBase
        updateText()
    }

    class TickRunnable(downView: CountdownView) : Runnable {
        private val viewRef: WeakReference<CountdownView> = WeakReference(downView)
        override fun run() {
            val downView = viewRef.get()
            downView?.updateText()
        }
    }


    fun setCountText(listener: OnCountdownTickListener) {
        onCountdownTickListener = listener
    }

    interface OnCountdownTickListener {
        fun formatCountdown(
            day: String,
            hour: String,
            minute: String,
            second: String,
        ): CharSequence
    }
}
