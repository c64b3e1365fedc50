/*
 * Shows a paged list of consultants as cards whose views are built in code rather than inflated
 * from layouts. onCreateViewHolder makes a horizontal card shell, and Vh's init fills it with a
 * cover image on the left and a column holding a title and a subtitle. onBindViewHolder then fills
 * those views from the item at a position. The holder keeps the bound item in currentData so that
 * its click listener, set up once, can pass that item to the event callback.
 */
package com.lanrozo.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.common.anko.dpF as dpFloat
import com.common.anko.dp as dpOf
import com.common.view.CardLinearLayout
import com.lanrozo.R
import com.lanrozo.bean.Consultant
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundCornerTransform
import unnamed.ImageUrls
import unnamed.ViewConstants
import unnamed.onClick

class ConsultantPageAdapter(
    private val event: (Consultant) -> Unit
) :
    PagingDataAdapter<Consultant, ConsultantPageAdapter.Vh>(Consultant.differ) {

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // getItem yields null for an item that has not loaded yet; binding then stops early,
        // leaving the holder's views and currentData as they were.
        val item = getItem(position) ?: return
        // The click listener is attached only once, in init, so it reads this field at click time
        // to report the item shown now and not an earlier one.
        holder.currentData = item
        Glide.with(holder.itemView.context)
            .load(ImageUrls.resolve(item.counselorCover))
            .placeholder(R.mipmap.icon_default_album)
            .error(R.mipmap.icon_default_album)
            .transform(RoundCornerTransform(dp(6))).into(holder.imageCover)
        holder.tvTitle.text = item.counselorName
        holder.tvSubtitle.apply {
            // joinToString uses ", " by default, so ["A", "B"] becomes "A, B", then "A\n B", then
            // "A\nB" once every space is dropped; spaces inside a single title are removed too,
            // and a null list leaves the text null.
            text = item.counselorTitle?.joinToString()?.replace(",", "\n")?.replace(" ", "")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Vh = Vh(CardLinearLayout(parent.context).apply {
        orientation = ViewConstants.horizontal()
        setBackgroundColor(Color.WHITE)
        // The fixed 125dp height leaves room for the 110dp cover.
        layoutParams = ViewGroup.MarginLayoutParams(ViewConstants.matchParent(), dp(125)).apply {
            setMargins(dp(15), dp(5), dp(15), dp(5))
        }
        gravity = ViewConstants.centerVertical()
        radius = 5
        shadowElevation = 10
        // Each of these two calls changes one side, so together they give 10dp of left and right
        // padding and keep the existing top and bottom padding.
        setPadding(dpOf(10), paddingTop, paddingRight, paddingBottom)
        setPadding(paddingLeft, paddingTop, dpOf(10), paddingBottom)
    })

    /**
     * The class is inner so its click listener can reach the adapter's event callback.
     */
    inner class Vh(view: CardLinearLayout) :
        RecyclerView.ViewHolder(view) {

        val imageCover: ImageView
        lateinit var tvTitle: TextView
        lateinit var tvSubtitle: TextView

        // Stays null until the first bind, so a click before then does nothing.
        var currentData: Consultant? = null

        init {
            val cover = AppCompatImageView(view.context)
            cover.layoutParams = ViewGroup.LayoutParams(dp(90), dp(110))
            cover.scaleType = ViewConstants.centerCrop()
            view.addView(cover)
            imageCover = cover

            val column = LinearLayout(view.context)
            column.orientation = ViewConstants.vertical()
            column.layoutParams = ViewGroup.LayoutParams(ViewConstants.wrapContent(), ViewConstants.wrapContent())
            // Plain LayoutParams carry no margins, so they are copied into MarginLayoutParams first
            var columnParams = column.layoutParams as? ViewGroup.MarginLayoutParams
            if (columnParams != null) {
                MarginLayoutParamsCompat.setMarginStart(columnParams, dpOf(15f))
            } else {
                // The cast above finds the plain LayoutParams set just before it, so this branch
                // runs. The argument's runtime class is ViewGroup.LayoutParams, which selects the
                // MarginLayoutParams constructor that copies width and height from such params.
                val args = arrayOf<Any>(
                    ViewGroup.LayoutParams(column.layoutParams?.width ?: 0, column.layoutParams?.height ?: 0)
                )
                val constructor = ViewGroup.MarginLayoutParams::class.java
                    .getDeclaredConstructor(*args.map { it.javaClass }.toTypedArray())
                constructor.isAccessible = true
                columnParams = constructor.newInstance(*args)
                MarginLayoutParamsCompat.setMarginStart(columnParams, dpOf(15f))
            }
            column.layoutParams = columnParams

            val title = AppCompatTextView(column.context)
            title.textSize = 14f
            title.setTypeface(title.typeface, ViewConstants.bold())
            title.setTextColor(ContextCompat.getColor(title.context, R.color.mine_shaft))
            title.layoutParams = ViewGroup.LayoutParams(ViewConstants.wrapContent(), ViewConstants.wrapContent())
            column.addView(title)
            tvTitle = title

            val subtitle = AppCompatTextView(column.context)
            subtitle.textSize = 11f
            subtitle.setTextColor(ContextCompat.getColor(subtitle.context, R.color.mine_shaft))
            subtitle.layoutParams = ViewGroup.LayoutParams(ViewConstants.wrapContent(), ViewConstants.wrapContent())
            var subtitleParams = subtitle.layoutParams as? ViewGroup.MarginLayoutParams
            if (subtitleParams != null) {
                // This puts 10dp of space between the subtitle and the title above it.
                subtitleParams.topMargin = dpOf(10f)
            } else {
                val args = arrayOf<Any>(
                    ViewGroup.LayoutParams(subtitle.layoutParams?.width ?: 0, subtitle.layoutParams?.height ?: 0)
                )
                val constructor = ViewGroup.MarginLayoutParams::class.java
                    .getDeclaredConstructor(*args.map { it.javaClass }.toTypedArray())
                constructor.isAccessible = true
                subtitleParams = constructor.newInstance(*args)
                subtitleParams.topMargin = dpOf(10f)
            }
            subtitle.layoutParams = subtitleParams
            // The bound text has one title per line, so from a fourth title on the text is cut off
            // and ends with an ellipsis.
            subtitle.maxLines = 3
            // Adds 5dp between lines and keeps the view's current line-spacing multiplier.
            subtitle.setLineSpacing(dpFloat(5f), subtitle.lineSpacingMultiplier)
            subtitle.ellipsize = ViewConstants.ellipsizeEnd()
            column.addView(subtitle)
            tvSubtitle = subtitle

            view.addView(column)
            itemView.onClick {
                currentData?.let(event::invoke)
            }
        }
    }
}
