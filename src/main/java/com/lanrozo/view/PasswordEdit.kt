/*
 * Numeric PIN field that draws its own look in place of the stock EditText text: onDraw paints
 * pswBit underline slots, the typed characters centred above them and a blinking cursor in the
 * next empty slot. Style attributes read in init set the slot count, sizes and colours, and a
 * LengthFilter caps the text at pswBit. A Timer started on attach toggles isCursorShowing and
 * posts a redraw every cursorDuration ms, and detach cancels it. onTextChanged keeps content in
 * step with the text and calls textChangedListener whenever the length reaches pswBit.
 * onSelectionChanged holds the caret at the end, and long-press and paste menus are turned off.
 */
package com.lanrozo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import com.lanrozo.R
import unnamed.DensityUtil as DensityUtils
import java.util.Timer
import java.util.TimerTask

/**
 * PasswordEdit
 * <p/>
 * 密码输入框
 * <p/>
 */

class PasswordEdit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var mWidth = 0

    private var mHeight = 0

    private var textPaint: Paint? = null

    private var borderPaint: Paint? = null

    private var cursorPaint: Paint? = null

    private var inputBorderPaint: Paint? = null

    // 密码位数
    private var pswBit = 4

    // 边框宽度
    private var borderWidth = 0f

    // 边框高度
    private var borderHeight = 0f

    // 边框颜色
    private var borderColor = 0

    // 已输入位的边框颜色
    private var inputBorderColor = 0

    // 文本颜色
    private var txtColor = 0

    // 文本大小
    private var txtSize = 0

    // 文本内容
    var content: CharSequence? = null
        /**
         * Mirrors the text last passed to onTextChanged; the draw methods dereference it with !!,
         * so drawing relies on onTextChanged having run first.
         */
        private set


    /**
     * Blink period in milliseconds, used as the timer's fixed rate; the cursor spends one period
     * shown and one hidden.
     */
    private var cursorDuration = 0

    private var cursorColor = 0

    /**
     * 光标定时器
     */
    private var timer: Timer? = null

    /**
     * 光标定时任务
     */
    private var timerTask: TimerTask? = null

    /**
     * 光标显示状态
     */
    private var isCursorShowing = false

    /**
     * 输入完成监听器
     */
    var textChangedListener: OnInputCompleteListener? = null

    /**
     * Wraps a Kotlin lambda as an OnInputCompleteListener, replacing whatever listener was set
     * before.
     */
    fun setOnInputTextListener(listener: (CharSequence?) -> Unit) {
        textChangedListener = object : OnInputCompleteListener {
            override fun onInputComplete(psw: CharSequence?) = listener(psw)
        }
    }

    /**
     * Reads styleable values by raw index with fallbacks of 4 slots, 45dp slot width, 2dp line
     * thickness, 25sp text and a 500 ms blink. initPaint must run after these reads because it
     * copies the colours and sizes into the paints.
     */
    init {
        NoPaste()
        val attr = context.obtainStyledAttributes(attrs, R.styleable.PasswordEdit)
        pswBit = attr.getInt(6, 4)
        borderWidth = attr.getDimension(
            3,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                45f,
                resources.displayMetrics
            )
        )
        borderHeight = attr.getDimension(
            2,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                resources.displayMetrics
            )
        )
        borderColor = attr.getColor(
            0,
            Color.parseColor("#ececec")
        )
        inputBorderColor = attr.getColor(
            1,
            Color.parseColor("#333333")
        )
        txtColor = attr.getColor(
            7,
            Color.parseColor("#333333")
        )
        txtSize = attr.getDimension(
            8,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                25f,
                resources.displayMetrics
            )
        ).toInt()
        cursorDuration = attr.getInt(5, 500)
        cursorColor = attr.getColor(
            4,
            Color.parseColor("#ff654f")
        )
        // Recycled only after every value has been read, since the TypedArray must not be used
        // afterwards.
        attr.recycle()

        isFocusableInTouchMode = true
        isFocusable = true
        val filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(pswBit))
        // The stock cursor is hidden because drawCursor paints its own.
        isCursorVisible = false
        setFilters(filters)
        initPaint()
    }

    /**
     * Turns off long-press and text selection. On API 23 and later it also installs
     * NoPasteCallback as the insertion action-mode callback, so tapping the caret brings up no
     * paste menu; below 23 only the first two steps apply.
     */
    private fun NoPaste() {

        isLongClickable = false
        setTextIsSelectable(false)
        if (Build.VERSION.SDK_INT < 23) {
            return
        }
        customInsertionActionModeCallback = NoPasteCallback()
    }


    /**
     * 绘制边框
     */
    private fun drawBorder(canvas: Canvas) {
        // Slots are spaced so the first starts at x=0 and the last ends at the right edge, with
        // step = (width - borderWidth) / (pswBit - 1). With width 300, borderWidth 60 and pswBit 4
        // the step is 80, giving slots at 0, 80, 160 and 240, the last ending at 300. Lines run
        // along y=height, the bottom edge.
        for (i in 0 until pswBit) {
            val startX = (width - borderWidth) / (pswBit - 1) * i
            val endX = startX + borderWidth
            val startY = height.toFloat()
            val endY = height.toFloat()
            // Slots that already hold a character get inputBorderPaint and the rest get
            // borderPaint.
            if (i < content!!.length) {
                canvas.drawLine(
                    startX,
                    startY,
                    endX,
                    endY,
                    inputBorderPaint!!
                )
            } else {
                canvas.drawLine(
                    startX,
                    startY,
                    endX,
                    endY,
                    borderPaint!!
                )
            }
        }
    }

    /**
     * 绘制光标
     */
    private fun drawCursor(canvas: Canvas) {
        // Drawn only while the field has focus and a slot is still empty, and only on ticks where
        // isCursorShowing is false, so it alternates every cursorDuration. It sits at the centre
        // of slot content.length and runs from a quarter to three quarters of borderWidth down
        // from the top.
        if (!isCursorShowing && content!!.length < pswBit && hasFocus()) {
            val index = content!!.length
            val lineX = (width - borderWidth) / (pswBit - 1) * index + borderWidth / 2
            val startY = borderWidth / 4
            val stopY = borderWidth * 3 / 4
            canvas.drawLine(lineX, startY, lineX, stopY, cursorPaint!!)
        }
    }

    /**
     * 文本绘制
     */
    private fun drawText(canvas: Canvas) {
        val contents = content!!.length
        for (i in 0 until contents) {
            val startX = (width - borderWidth) / (pswBit - 1) * i
            val x = (startX + borderWidth / 2 - textPaint!!.measureText(content!![i].toString()) / 2).toInt()
            // Each character is centred on its slot: x takes half its measured width off the slot
            // centre, and the baseline is set so the glyph's ascent-to-descent box is centred at y
            // = borderWidth / 2.
            val y = (0 + borderWidth / 2 - (textPaint!!.descent() + textPaint!!.ascent()) / 2).toInt()
            canvas.drawText(content!![i].toString(), x.toFloat(), y.toFloat(), textPaint!!)
        }
    }

    /**
     * 初始画笔
     */
    private fun initPaint() {
        textPaint = Paint()
        textPaint!!.isAntiAlias = true
        textPaint!!.isFakeBoldText = true
        textPaint!!.color = txtColor
        textPaint!!.textSize = textSize

        borderPaint = Paint()
        borderPaint!!.isAntiAlias = true
        borderPaint!!.color = borderColor
        borderPaint!!.style = Paint.Style.STROKE
        borderPaint!!.strokeWidth = borderHeight


        inputBorderPaint = Paint()
        inputBorderPaint!!.isAntiAlias = true
        inputBorderPaint!!.color = inputBorderColor
        inputBorderPaint!!.style = Paint.Style.STROKE
        inputBorderPaint!!.strokeWidth = borderHeight

        cursorPaint = Paint()
        cursorPaint!!.isAntiAlias = true
        cursorPaint!!.color = cursorColor
        cursorPaint!!.style = Paint.Style.FILL_AND_STROKE
        cursorPaint!!.strokeWidth = DensityUtils.dp2px(context, 2f).toFloat()

        // 闪烁光标定时任务
        timerTask = object : TimerTask() {
            // Runs on the Timer's background thread, which is why the redraw is requested with
            // postInvalidate rather than invalidate.
            override fun run() {
                isCursorShowing = !isCursorShowing
                postInvalidate()
            }
        }
        // Created here but scheduled only in onAttachedToWindow.
        timer = Timer()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach the timer has been cancelled and nulled, and its cancelled task cannot be
        // scheduled again, so both are made fresh; the first attach uses the pair from initPaint.
        if (timer == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    isCursorShowing = !isCursorShowing
                    postInvalidate()
                }
            }
            timer = Timer()
        }
        // Starts at once with no delay and repeats every cursorDuration ms.
        timer!!.scheduleAtFixedRate(timerTask, 0, cursorDuration.toLong())
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // Asks the IME for a number keyboard with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        return DeleteKeyInputConnection(this, false)
    }

    /**
     * Passes committed text straight through and turns a one-character backspace into DEL key
     * events.
     */
    class DeleteKeyInputConnection(
        targetView: View?,
        fullEditor: Boolean
    ) : BaseInputConnection(targetView, fullEditor) {
        override fun commitText(
            text: CharSequence,
            newCursorPosition: Int
        ): Boolean {
            return super@DeleteKeyInputConnection.commitText(text, newCursorPosition)
        }

        override fun deleteSurroundingText(
            beforeLength: Int,
            afterLength: Int
        ): Boolean {
            // a single-character backspace is sent as DEL key down/up events
            return if (beforeLength == 1 && afterLength == 0) {
                super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A cancelled Timer cannot be scheduled again, so it is dropped here and a new one is made
        // on the next attach.
        timer!!.cancel()
        timer = null
    }

    /**
     * super.onDraw is not called, so the stock text is never painted; the cursor is drawn last, on
     * top.
     */
    override fun onDraw(canvas: Canvas) { //边框绘制
        drawBorder(canvas)
        //文本绘制
        drawText(canvas)
        //绘制光标
        drawCursor(canvas)
    }

    override fun onSelectionChanged(
        selStart: Int,
        selEnd: Int
    ) {
        super.onSelectionChanged(selStart, selEnd)
        val text = text
        if (text != null) {
            // Any caret or selection not collapsed at the end is moved there; setSelection
            // re-enters this method with both ends at text.length, and that call then passes
            // through.
            if (selStart != text.length || selEnd != text.length) {
                setSelection(text.length, text.length)
                return
            }
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Fixes the width and height at the size just given, so later text changes do not resize
        // the view.
        setWidth(w)
        setHeight(h)
    }

    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        super.onTextChanged(text, start, before, count)
        content = text
        invalidate()
        // Fires each time the length equals pswBit, for example again after the last digit is
        // deleted and retyped; the LengthFilter keeps it from going beyond.
        if (textChangedListener != null && text.length == pswBit) {
            textChangedListener!!.onInputComplete(text)
        }
    }

    /**
     * 输入完成监听器
     */
    interface OnInputCompleteListener {
        /**
         * Receives the full text once pswBit characters are present.
         */
        fun onInputComplete(psw: CharSequence?)
    }
}
