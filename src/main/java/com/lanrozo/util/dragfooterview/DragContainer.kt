package com.lanrozo.util.dragfooterview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container around a horizontal list at the end of which the user can drag to see more.
 */
class DragContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
