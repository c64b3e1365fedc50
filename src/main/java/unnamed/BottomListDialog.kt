/*
 * Builds a bottom sheet whose content is a white vertical column. Each item becomes one centred 48
 * dp text row, in array order. A row's throttled click dismisses the sheet and then calls the
 * event with the tapped view and the item's index.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.common.anko.dp
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrozo.R

/**
 * A sheet listing items one per row; tapping a row closes the sheet and reports the row and its
 * position.
 */
class BottomListDialog(context: Context, items: Array<String>, private val event: (View, Int) -> Unit) :
    BottomSheetDialog(context) {

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            items.forEachIndexed { position, item ->
                addView(TextView(context).apply {
                    text = item
                    textSize = 15f
                    gravity = Gravity.CENTER
                    setTextColor(ContextCompat.getColor(context, R.color.color333333))
                    // Taps on the same row within 500 ms of the last accepted one are dropped, so
                    // a double tap reports once. The sheet is dismissed before event runs.
                    onClick {
                        dismiss()
                        event(it, position)
                    }
                }, LinearLayout.LayoutParams(ViewConstants.matchParent, dp(48)))
            }
        })
    }
}
