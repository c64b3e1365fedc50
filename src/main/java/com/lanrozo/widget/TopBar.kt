package com.lanrozo.widget

import android.content.Context
import android.util.AttributeSet
import com.lanrozo.view.TitleBar

/** The title bar (view.TitleBar) under the name the older screens and layouts use. */
class TopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitleBar(context, attrs, defStyleAttr)
