// Stand-in for Splitties' Views DSL (splitties-views-dsl, not served here): builds views in code
// (each with its init block run on it), adds them with layout params, and makes those params.
package splitties.views.dsl.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * Splitties' view functions also take a theme and create views through a replaceable view factory;
 * this stub has no theme parameter and calls createView directly.
 */
inline fun <V : View> Context.view(createView: (Context) -> V, id: Int = View.NO_ID, initView: V.() -> Unit = {}): V =
    createView(this).also { it.id = id }.apply(initView)

inline fun <V : View> View.view(createView: (Context) -> V, id: Int = View.NO_ID, initView: V.() -> Unit = {}): V =
    context.view(createView, id, initView)

inline fun Context.frameLayout(id: Int = View.NO_ID, initView: FrameLayout.() -> Unit = {}): FrameLayout =
    view(::FrameLayout, id, initView)

inline fun View.frameLayout(id: Int = View.NO_ID, initView: FrameLayout.() -> Unit = {}): FrameLayout =
    context.frameLayout(id, initView)

inline fun Context.linearLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}): LinearLayout =
    view(::LinearLayout, id, initView)

inline fun View.linearLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}): LinearLayout =
    context.linearLayout(id, initView)

/** A LinearLayout laid out horizontally. */
inline fun Context.horizontalLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}): LinearLayout =
    linearLayout(id) {
        orientation = LinearLayout.HORIZONTAL
        initView()
    }

inline fun View.horizontalLayout(id: Int = View.NO_ID, initView: LinearLayout.() -> Unit = {}): LinearLayout =
    context.horizontalLayout(id, initView)

/**
 * This stub always builds an AppCompatTextView; Splitties asks for a plain TextView and gets the
 * AppCompat one only when its AppCompat module is installed.
 */
inline fun Context.textView(id: Int = View.NO_ID, initView: TextView.() -> Unit = {}): TextView =
    view(::AppCompatTextView, id, initView)

inline fun View.textView(id: Int = View.NO_ID, initView: TextView.() -> Unit = {}): TextView =
    context.textView(id, initView)

inline fun Context.imageView(id: Int = View.NO_ID, initView: ImageView.() -> Unit = {}): ImageView =
    view(::AppCompatImageView, id, initView)

inline fun View.imageView(id: Int = View.NO_ID, initView: ImageView.() -> Unit = {}): ImageView =
    context.imageView(id, initView)

/** Adds the view with these params and returns it. */
fun <V : View> ViewGroup.add(view: V, lp: ViewGroup.LayoutParams): V {
    addView(view, lp)
    return view
}

inline fun FrameLayout.lParams(
    width: Int = wrapContent,
    height: Int = wrapContent,
    initParams: FrameLayout.LayoutParams.() -> Unit = {}
): FrameLayout.LayoutParams = FrameLayout.LayoutParams(width, height).apply(initParams)

inline fun LinearLayout.lParams(
    width: Int = wrapContent,
    height: Int = wrapContent,
    initParams: LinearLayout.LayoutParams.() -> Unit = {}
): LinearLayout.LayoutParams = LinearLayout.LayoutParams(width, height).apply(initParams)

var ViewGroup.MarginLayoutParams.startMargin: Int
    get() = marginStart
    set(value) {
        marginStart = value
    }
