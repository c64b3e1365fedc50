/*
 * Supplies a single-row header to a RecyclerView: one TextView built in code, whose text comes
 * from the optional init callback at creation or later from modify. A weak reference to the
 * RecyclerView is kept from attach to detach, and modify uses it to reach the header row that is
 * currently laid out.
 */
package com.lanrozo.adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.R
import java.lang.ref.WeakReference
import androidx.core.content.ContextCompat as ColorResolver
import androidx.core.view.updatePadding
import com.common.anko.dp

class HomeShowHeader(private val init: ((TextView) -> Unit)? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var recyclerViewRef: WeakReference<RecyclerView>? = null

    /**
     * Changes the text only if the RecyclerView is still referenced and has a holder at position
     * 0; otherwise the call does nothing, and the text is not stored, so onBindViewHolder never
     * reapplies it.
     */
    fun modify(modifyText: String) {
        val recyclerView = recyclerViewRef?.get()
        val view = recyclerView?.findViewHolderForAdapterPosition(0)?.itemView
        if (view is TextView) {
            view.text = modifyText
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = WeakReference(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = TextView(context)
        view.id = View.NO_ID
        val tv: TextView = (view as TextView).also { wrap ->
            wrap.textSize = 15f
            wrap.updatePadding(left = 10.dp)
            wrap.gravity = Gravity.CENTER_VERTICAL
            wrap.setTypeface(wrap.typeface, Typeface.BOLD)
            wrap.setTextColor(ColorResolver.getColor(wrap.context, R.color.mine_shaft))
            wrap.setBackgroundResource(R.drawable.ic_home_show)
            // Converts 20 dp to pixels by hand; for example, density 2.0 gives a 40 px row height.
            val h = (20f * wrap.context.resources.displayMetrics.density).toInt()
            wrap.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                h
            )
            // Runs last, so the caller's callback can override any of the defaults set above.
            init?.invoke(wrap)
        }
        return object : RecyclerView.ViewHolder(tv) {}
    }

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewRef = null
    }
}
