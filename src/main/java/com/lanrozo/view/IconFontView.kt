package com.lanrozo.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that draws its text (icon glyphs) in the app's icon font, assets/iconfont.ttf, when
 * the app ships one; otherwise in the default face.
 */
class IconFontView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        // createFromAsset throws when the font asset is missing; the failure is dropped and the
        // default face is kept.
        runCatching { Typeface.createFromAsset(context.assets, "iconfont.ttf") }.getOrNull()?.let { typeface = it }
    }
}
