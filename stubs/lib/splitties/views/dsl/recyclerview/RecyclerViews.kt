// Stand-in for Splitties' RecyclerView DSL (splitties-views-dsl-recyclerview, not served here).
package splitties.views.dsl.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import splitties.views.dsl.core.view

/**
 * This stub builds the RecyclerView in code, while Splitties inflates it so that scrollbars work.
 */
inline fun Context.recyclerView(id: Int = View.NO_ID, initView: RecyclerView.() -> Unit = {}): RecyclerView =
    view(::RecyclerView, id, initView)

inline fun View.recyclerView(id: Int = View.NO_ID, initView: RecyclerView.() -> Unit = {}): RecyclerView =
    context.recyclerView(id, initView)
