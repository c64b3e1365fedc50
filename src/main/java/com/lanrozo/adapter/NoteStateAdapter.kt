/*
 * Shows a single status row in a RecyclerView for a note list, chosen by an integer state:
 * nothing, an empty-notes message with an optional write button, a network-error message, or a
 * loading spinner. Callers drive it only through submit, which swaps the state and sends the
 * matching insert, remove or change notification so the list animates. The holder builds its views
 * in code once, and onBindViewHolder then sets their visibility, image, text and top margin for
 * the current state. The optional event callback is captured at construction and is what the write
 * button runs.
 */
package com.lanrozo.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.common.anko.dpF
import com.common.anko.dp as toDp
import com.common.view.LoadingView
import com.lanrozo.R
import unnamed.ViewConstants as ViewValues
import unnamed.onClick

class NoteStateAdapter(private val event: (() -> Unit)? = null) : RecyclerView.Adapter<NoteStateAdapter.Vh>(){

    /**
     * State 1 means hidden, while 2, 3 and 4 are the empty, network-error and loading views bound
     * below. A new adapter starts hidden, so it has no rows.
     */
    private var state = 1

    /**
     * The row count is 0 only in state 1 and 1 in any other state, which submit relies on when
     * choosing its notification.
     */
    override fun getItemCount(): Int {
        return if (state == 1){
            0
        }else{
            1
        }
    }

    /**
     * True whenever the status row is showing, including while loading.
     */
    fun isAbnormal():Boolean{
        return 1 != state
    }

    /**
     * Notifications follow the change in row count: 1→4 inserts position 0, 4→1 removes it, 4→2
     * changes it, and 2→2 sends nothing so the row isn't rebound.
     */
    fun submit(state: Int){
        val old = this.state
        this.state = state
        if (old == 1){
            if (state != 1){
                notifyItemInserted(0)
            }
        }else if (state == 1){
            notifyItemRemoved(0)
        }else if(state != old){
            notifyItemChanged(0)
        }
    }


    /**
     * Views are added in the order image, message, button, spinner into the vertical, centred root
     * from onCreateViewHolder.
     */
    inner class Vh(root: LinearLayout): RecyclerView.ViewHolder(root){
        val iv: ImageView
        val tv: TextView
        val tvTry: TextView
        val loading: LoadingView

        init {
            iv = AppCompatImageView(root.context).apply {
                this.layoutParams = ViewGroup.LayoutParams(ViewValues.wrapContent(),ViewValues.wrapContent())
            }
            root.addView(iv)

            tv = AppCompatTextView(root.context).apply {
                val params = LinearLayout.LayoutParams(ViewValues.wrapContent(),ViewValues.wrapContent())
                // The negative top margin pulls the message up into the image. Bind resets it for
                // each state because state 3 uses +10dp instead.
                params.topMargin = dp(-25)
                params.bottomMargin = dp(10)
                this.layoutParams = params
                this.textSize = 13f
                this.setTextColor(ContextCompat.getColor(this.context, R.color.color666666))
            }
            root.addView(tv)

            tvTry = AppCompatTextView(root.context).apply {
                val params = LinearLayout.LayoutParams(dp(120), dp(32))
                params.bottomMargin = dp(10)
                this.layoutParams = params
                text = context.getString(R.string.write_note)
                setTextColor(ContextCompat.getColor(this.context, R.color.colorF66C5E))
                textSize = 14f
                gravity = ViewValues.center()

                val gradientDrawable = GradientDrawable().apply {
                    cornerRadius = dpF(16f)
                    setStroke(dp(1), ContextCompat.getColor(context, R.color.colorF66C5E))
                }
                background = gradientDrawable

                // Without a callback the button stays hidden and gets no click listener. Bind
                // repeats this check for state 2.
                if(event==null){
                    this.visibility = ViewValues.gone()
                }else{
                    this.visibility = ViewValues.visible()
                    this.onClick {
                        event.invoke()
                    }
                }
            }
            root.addView(tvTry)

            loading = LoadingView(root.context).apply {
                val params = FrameLayout.LayoutParams(dp(40), dp(40))
                params.gravity = ViewValues.center()
                params.bottomMargin = dp(40)
                this.layoutParams = params
                setSize(dp(28))
                setColor(ContextCompat.getColor(this.context, R.color.mine_shaft))
                // The spinner stays hidden until state 4 is bound.
                visibility = ViewValues.gone()
            }
            root.addView(loading)
        }
    }

    // Sets the top margin, switching to margin layout params when the view has plain ones
    private fun View.setTopMargin(margin: Int) {
        // tv is given LinearLayout params, which are margin params, so they are kept. The fallback
        // copies width and height, using 0 when no params are set.
        val params = layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))
        params.topMargin = margin
        layoutParams = params
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        when(state){
            2-> {
                // Only the empty state may show the write button.
                holder.tvTry.visibility = if (event==null) ViewValues.gone() else ViewValues.visible()
                holder.loading.visibility = ViewValues.gone()
                holder.iv.visibility = ViewValues.visible()
                holder.tv.visibility = ViewValues.visible()
                holder.iv.setImageResource(R.drawable.ic_note_empty)
                holder.tv.text = holder.itemView.context.getString(R.string.no_note)
                holder.tv.setTopMargin((-25).toDp())
            }
            3-> {
                holder.tvTry.visibility = ViewValues.gone()
                holder.loading.visibility = ViewValues.gone()
                holder.iv.visibility = ViewValues.visible()
                holder.tv.visibility = ViewValues.visible()
                holder.iv.setImageResource(R.mipmap.icon_no_net)
                holder.tv.text = "网络出小差了，请检测后重试"
                // The error text sits 10dp below the image instead of overlapping it like the
                // empty message.
                holder.tv.setTopMargin(10.toDp())
            }
            4-> {
                holder.tvTry.visibility = ViewValues.gone()
                // Loading hides the image, text and button so only the spinner shows.
                holder.loading.visibility = ViewValues.visible()
                holder.iv.visibility = ViewValues.gone()
                holder.tv.visibility = ViewValues.gone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(LinearLayout(parent.context).apply {
            // The root fills the parent so the centred status content sits in the middle of the
            // list area.
            this.layoutParams = ViewGroup.LayoutParams(ViewValues.matchParent(), ViewValues.matchParent())
            this.orientation = ViewValues.vertical()
            this.gravity = ViewValues.center()
        })
    }
}
