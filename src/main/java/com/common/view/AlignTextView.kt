package com.common.view

import android.content.Context
import android.text.Layout
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 两端对齐的TextView: every line but the last is stretched to the full width (API 26+).
 */
class AlignTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        // justificationMode exists only from API 26; on older versions the text keeps its normal
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }
}
