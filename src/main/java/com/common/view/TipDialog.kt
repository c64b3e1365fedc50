package com.common.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.common.anko.dp

/**
 * A small dark tip in the middle of the screen: a spinner while something runs (type 1) or just
 * the message (other types, e.g. 3 for a failure), optionally closing itself after a delay.
 */
class TipDialog private constructor(context: Context) : Dialog(context) {

    /**
     * A main-looper handler, so the timed dismiss runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** Shows the tip and closes it after delayMs. */
    fun show(delayMs: Long) {
        show()
        // The check skips a dialog the user has already closed.
        handler.postDelayed({ if (isShowing) dismiss() }, delayMs)
    }

    override fun dismiss() {
        // Removes any pending timed dismiss, so a tip shown again is not closed early by the old
        // timer.
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    class Builder(private val context: Context) {
        private var type = 0
        private var message: CharSequence? = null

        /** 1 shows a spinner; the other types show the message alone. */
        fun setType(type: Int) = apply { this.type = type }

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        fun create(cancelable: Boolean): TipDialog = TipDialog(context).apply {
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(20.dp, 20.dp, 20.dp, 20.dp)
            }
            // The spinner appears only for type 1; the message then sits 10dp below it.
            if (type == 1) content.addView(ProgressBar(context))
            if (!message.isNullOrEmpty()) {
                content.addView(TextView(context).apply {
                    text = message
                    setTextColor(Color.WHITE)
                    setPadding(0, if (type == 1) 10.dp else 0, 0, 0)
                })
            }
            setContentView(content)
            // Semi-transparent black behind the content.
            window?.setBackgroundDrawable(ColorDrawable(0x99000000.toInt()))
            setCancelable(cancelable)
            // Outside taps close the tip only when the back key can.
            setCanceledOnTouchOutside(cancelable)
        }
    }
}
