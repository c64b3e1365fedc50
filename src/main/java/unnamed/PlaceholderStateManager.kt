/*
 * Shows one full-size overlay at a time on top of parent's own content: a loading view, an
 * empty-data view or a no-network view. Each overlay is built on first use, cached in its field
 * and reused later, so builder arguments such as the message only count the first time. Each show
 * call detaches the other overlays and re-adds the chosen one as the last child. While a loading
 * overlay exists, the empty-data and no-network overlays replace it only after a one-second post.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.common.anko.dp
import com.common.anko.dp as marginDp
import com.common.view.LoadingView
import com.lanrozo.R

class PlaceholderStateManager(val parent: ViewGroup) {
    /**
     * Only createLoadingLayout sets this, and nothing resets it to null, not even clearStates.
     * After the first showLoading, every later showNoData or showNoNet takes the delayed path.
     */
    var loadingLayout: ViewGroup? = null
    var noDataLayout: ViewGroup? = null
    var noNetLayout: ViewGroup? = null

    /**
     * Detaches whichever overlays exist but keeps the references, so the next show call
     * re-attaches the same views instead of building new ones.
     */
    fun clearStates() {
        loadingLayout?.let { parent.removeView(it) }
        noDataLayout?.let { parent.removeView(it) }
        noNetLayout?.let { parent.removeView(it) }
    }

    fun showNoData(msg: String? = null, customNoDataLayout: ((ViewGroup) -> Unit)? = null) {
        if (noDataLayout == null) {
            // msg is read only here. For example, showNoData("A") followed by showNoData("B")
            // still shows A.
            createNoDataLayout(msg ?: parent.resources.getString(R.string.no_data), customNoDataLayout)
        }
        noNetLayout?.let { parent.removeView(it) }
        if (loadingLayout == null) {
            // Removing first stops addView from throwing when the overlay is already a child of
            // parent.
            parent.removeView(noDataLayout)
            parent.addView(noDataLayout)
            parent.bringChildToFront(noDataLayout)
        } else {
            // The loading overlay stays for one more second. The posted task is never cancelled,
            // so it still swaps in the no-data view even if showLoading ran in between.
            parent.postDelayed({ bringNoDataToFront() }, 1000)
        }
    }

    /**
     * The delayed path leaves the loading overlay attached, so the swap detaches it here.
     */
    private fun bringNoDataToFront() {
        parent.removeView(loadingLayout)
        parent.removeView(noDataLayout)
        parent.addView(noDataLayout)
        parent.bringChildToFront(noDataLayout)
    }

    fun showNoNet(customNoNetLayout: ((ViewGroup) -> Unit)? = null) {
        if (noNetLayout == null) {
            createNoNetLayout(customNoNetLayout)
        }
        // Happens at once even on the delayed path, so until the swap only the loading overlay, if
        // attached, stays visible.
        noDataLayout?.let { parent.removeView(it) }
        if (loadingLayout == null) {
            parent.removeView(noNetLayout)
            parent.addView(noNetLayout)
            parent.bringChildToFront(noNetLayout)
        } else {
            parent.postDelayed({ bringNoNetToFront() }, 1000)
        }
    }

    private fun bringNoNetToFront() {
        parent.removeView(loadingLayout)
        parent.removeView(noNetLayout)
        parent.addView(noNetLayout)
        parent.bringChildToFront(noNetLayout)
    }

    fun createNoDataLayout(msg: String, customNoDataLayout: ((ViewGroup) -> Unit)? = null) {
        noDataLayout = LinearLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            background = ColorDrawable(Color.WHITE)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // The custom builder runs before the default image and text are added, so any children
            // it adds come first in the vertical stack.
            customNoDataLayout?.invoke(this)
            // 默认视图内容
            addView(AppCompatImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(dp(137), dp(74))
                setImageResource(R.mipmap.icon_no_data)
            })
            addView(AppCompatTextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Plain LayoutParams carry no margins, so the first call converts them to
                // MarginLayoutParams. The second call edits those same params, so both the 30 dp
                // top and the 80 dp bottom margins are kept.
                updateMarginParams { topMargin = marginDp(30) }
                updateMarginParams { bottomMargin = marginDp(80) }
                text = msg
                textSize = 13F
                setTextColor(ContextCompat.getColor(context, R.color.color666666))
            })
        }
    }

    fun createNoNetLayout(customNoNetLayout: ((ViewGroup) -> Unit)? = null) {
        noNetLayout = LinearLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            background = ColorDrawable(Color.WHITE)
            customNoNetLayout?.invoke(this)

            // 默认视图内容
            addView(AppCompatImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setImageResource(R.mipmap.icon_no_net)
            })

            addView(AppCompatTextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                updateMarginParams { topMargin = marginDp(30) }
                updateMarginParams { bottomMargin = marginDp(80) }
                text = "网络出小差了，请检测后重试"
                textSize = 13F
                setTextColor(ContextCompat.getColor(context, R.color.color666666))
            })
        }
    }

    fun createLoadingLayout(customLoadingLayout: ((ViewGroup) -> Unit)? = null) {
        loadingLayout = LinearLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            background = ColorDrawable(Color.WHITE)
            gravity = Gravity.CENTER
            orientation = LinearLayout.VERTICAL
            // As in the other builders, custom children come before the default spinner and text.
            customLoadingLayout?.invoke(this)

            // 默认视图内容
            addView(LoadingView(context).apply {
                layoutParams = FrameLayout.LayoutParams(dp(40), dp(40)).apply {
                    gravity = Gravity.CENTER
                    bottomMargin = dp(40)
                }

                setSize(dp(28))
                setColor(ContextCompat.getColor(context, R.color.mine_shaft))
            })

            addView(AppCompatTextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                text = context.getString(R.string.brvah_loading)
                setTextColor(ContextCompat.getColor(context, R.color.color666666))
                updateMarginParams { bottomMargin = marginDp(80) }
                textSize = 13F
            })
        }
    }

    /**
     * Unlike the other show calls, this attaches at once. A swap already posted by showNoData or
     * showNoNet still runs later and removes this overlay again.
     */
    fun showLoading(customLoadingLayout: ((ViewGroup) -> Unit)? = null) {
        if (loadingLayout == null) {
            createLoadingLayout(customLoadingLayout)
        }
        noDataLayout?.let { parent.removeView(it) }
        noNetLayout?.let { parent.removeView(it) }
        parent.removeView(loadingLayout)
        parent.addView(loadingLayout)
        parent.bringChildToFront(loadingLayout)
    }
}

// Applies block to the view's MarginLayoutParams, building them reflectively from the current size when the view has other params.
private inline fun View.updateMarginParams(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    // Params that already support margins are edited in place and then assigned back to the view.
    val current = layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams = if (current != null) {
        current.block()
        current
    } else {
        // Width and height come from the current params, or 0 by 0 when the view has none. For
        // example, WRAP_CONTENT params become MarginLayoutParams that are WRAP_CONTENT both ways
        // with zero margins before block runs.
        val args = arrayOf<Any>(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))
        val types = args.map { it.javaClass }.toTypedArray()
        // The argument's runtime class is exactly ViewGroup.LayoutParams, so this resolves the
        // MarginLayoutParams constructor that copies width and height from a source LayoutParams.
        val constructor = ViewGroup.MarginLayoutParams::class.java.getDeclaredConstructor(*types)
        constructor.isAccessible = true
        // block sets the margins on the new params before they are assigned to the view.
        constructor.newInstance(*args).apply(block)
    }
}
