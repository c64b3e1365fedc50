// Stand-in for Splitties' Views DSL Ui interface (splitties-views-dsl, not served here): a piece of
// user interface built in code, with the context it was built with and its root view.
package splitties.views.dsl.core

import android.content.Context
import android.view.View

interface Ui {
    val ctx: Context
    val root: View
}
