/*
 * Adapter that shows a list of consultants in a RecyclerView, one code-built LinearLayout per
 * item, diffed with Consultant.differ. Each item holds a Glide-loaded cover, a name line and a
 * title line. Binding needs the context that is captured when the adapter is attached to a
 * RecyclerView. Binding also stores the item on the holder, so the click listener the holder sets
 * up once can pass the current consultant to the optional event callback.
 */
package com.lanrozo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.common.anko.dp as dpf
import com.lanrozo.R
import com.lanrozo.bean.Consultant
import java.lang.ref.WeakReference
import unnamed.onClick
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import unnamed.ImageUrls
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundCornerTransformation
import unnamed.ViewConstants as ViewDefaults

class ConsultantAdapter(
    private val event: ((Consultant) -> Unit)? = null
) : ListAdapter<Consultant, ConsultantAdapter.Vh>(Consultant.differ) {
    /**
     * Set only in onAttachedToRecyclerView. Until that runs, onBindViewHolder returns early and
     * rows stay unfilled.
     */
    private var weakContext: WeakReference<Context>? = null
    private var weakInflater: WeakReference<LayoutInflater>? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        weakContext = WeakReference(recyclerView.context)
    }
    override fun onBindViewHolder(holder: Vh, position: Int) {
        // If the adapter is not attached or the context has been collected, binding is skipped and
        // a recycled holder keeps its old content.
        val context = weakContext?.get() ?: return
        val data = getItem(position) ?: return
        // Stored before the views are filled, so a click reports the item now in this row.
        holder.currentData = data
        Glide.with(context)
            .load(ImageUrls.resolve(data.counselorCover))
            .placeholder(R.mipmap.icon_default_album)
            .error(R.mipmap.icon_default_album)
            .transform(CropTransformation(), RoundCornerTransformation(dp(5)))
            .into(holder.imageCover)
        holder.tvTitle.text = data.counselorName
        // joinToString uses ", " by default, so ["A","B"] becomes "A, B" and then "A、 B", keeping
        // the space. A null title list leaves the text null.
        holder.tvSubtitle.text = data.counselorTitle?.joinToString()?.replace(",", "、")
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        // Each item row is 86dp wide. Its height and orientation come from ViewDefaults.
        return Vh(LinearLayout(parent.context).apply {
            orientation = ViewDefaults.orientation()
            layoutParams =
                ViewGroup.LayoutParams(dp(86), ViewDefaults.layoutSize())
        })
    }
    inner class Vh(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        var tvTitle: TextView
        var tvSubtitle: TextView
        var currentData: Consultant? = null
        /**
         * Property initializers and init blocks run in declaration order. The cover is added
         * first, then the init block adds the title and then the subtitle.
         */
        val imageCover: ImageView = AppCompatImageView(view.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                dp(86), dp(100)
            )
            view.addView(this)
        }
        init {
            // The listener reads currentData when the click happens, not when it is set up.
            // Nothing happens if event is null or the holder was never bound.
            onClick(itemView) {
                currentData?.let { consultant ->
                    event?.invoke(consultant)
                }
            }
            tvTitle = AppCompatTextView(view.context).apply {
                textSize = 14f
                setTypeface(typeface, ViewDefaults.textStyle())
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                layoutParams = ViewGroup.LayoutParams(ViewDefaults.layoutSize(), ViewDefaults.layoutSize())
                // The layoutParams set just above are plain LayoutParams, so setTopMargin wraps
                // them in MarginLayoutParams.
                setTopMargin(this, dpf(8f))
                view.addView(this)
            }
            tvSubtitle = AppCompatTextView(view.context).apply {
                textSize = 11f
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                layoutParams = ViewGroup.LayoutParams(ViewDefaults.layoutSize(), ViewDefaults.layoutSize())
                setTopMargin(this, dpf(3f))
                maxLines = 2
                // Keeps the current extra spacing and sets the line-height multiplier to 1.2.
                setLineSpacing(lineSpacingExtra, 1.2f)
                ellipsize = ViewDefaults.ellipsize()
                view.addView(this)
            }
        }

        // Applies a top margin, wrapping plain layout params in MarginLayoutParams when needed
        private fun setTopMargin(target: View, margin: Int) {
            // This cast succeeds only when the view already has margin-capable params.
            val params = target.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.topMargin = margin
                target.layoutParams = params
            } else {
                // Keeps the width and height from the old params, or uses 0 for both if the view
                // has none.
                val created = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams(
                        target.layoutParams?.width ?: 0,
                        target.layoutParams?.height ?: 0
                    )
                )
                created.topMargin = margin
                target.layoutParams = created
            }
        }
    }

}
