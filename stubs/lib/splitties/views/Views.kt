// Stand-in for Splitties' views module (splitties-views, not served here): paddings and the
// background colour as properties of a View.
package splitties.views

import android.view.View

/**
 * Splitties has no getter; this stub reads a ColorDrawable's colour, else 0.
 */
var View.backgroundColor: Int
    get() = (background as? android.graphics.drawable.ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

/** Sets the left and right padding; reads the left one. */
var View.horizontalPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

/** Sets the top and bottom padding; reads the top one. */
var View.verticalPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, value)
