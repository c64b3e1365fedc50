/*
 * Builds a two-card list where each card is a vertical LinearLayout holding a title row and an
 * inner RecyclerView, with the whole view tree created in code. Binding only swaps the card's
 * background, its heading and which of the two supplied inner adapters the nested list shows.
 * Position 1 is the live card using adapters[1] and position 0 the course card using adapters[0],
 * so the array needs at least two entries. Tapping a card's total label calls the callback
 * registered for that card's position, so the two setters must run before the user taps.
 */
package com.lanrozo.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.common.decoration.RecyclerLinearDivider
import com.lanrozo.R
import unnamed.ViewConstants.boldStyle
import unnamed.ViewConstants.gravityCenterVertical
import unnamed.ViewConstants.gravityEnd
import unnamed.ViewConstants.gravityStart
import unnamed.ViewConstants.matchParent
import unnamed.onClick
import unnamed.ViewConstants.verticalOrientation
import unnamed.ViewConstants.wrapContent

class Top3Adapter(
    private val screenWidth: Int,
    private val adapters: Array<RecyclerView.Adapter<*>>
) :
    RecyclerView.Adapter<Top3Adapter.Vh>() {

    /**
     * Click handler for the position 0 card's total label; until setOnCourseBrowseCallback runs it
     * stays null and a tap there does nothing.
     */
    private var toMoreCallback1: View.OnClickListener? = null

    fun setOnCourseBrowseCallback(click: View.OnClickListener) {
        toMoreCallback1 = click
    }

    /**
     * Counterpart for the position 1 card, set by setOnLiveBrowseCallback and likewise ignored
     * while null.
     */
    private var toMoreCallback2: View.OnClickListener? = null

    fun setOnLiveBrowseCallback(click: View.OnClickListener) {
        toMoreCallback2 = click
    }


    override fun onBindViewHolder(holder: Vh, i: Int) {
        val context = holder.itemView.context
        // Only position 1 is the live card; any other position, which with two items means 0,
        // takes the course branch. Both branches set the inner adapter, so a recycled holder
        // always shows the rows of the card it is bound to.
        if (i == 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_live_top3)
            holder.tvTitle.text = context.getString(R.string.hotlive_top3)
            holder.rvTop.adapter = adapters[1]
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_course_top3)
            holder.tvTitle.text = context.getString(R.string.hotspot_top3)
            holder.rvTop.adapter = adapters[0]
        }
    }



    override fun getItemCount(): Int {
        // Fixed at two cards, matching the two branches in onBindViewHolder and the two indices
        // read from adapters.
        return 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val linearLayout = LinearLayout(parent.context).apply {

            // Each card is screenWidth pixels wide and fills the parent's height.
            layoutParams = ViewGroup.LayoutParams(screenWidth, matchParent())
            orientation = verticalOrientation()

            // Padding is 10 density units truncated to whole pixels: on a density of 2.75 this
            // gives 27.5, stored as 27.
            val pad = (10 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)

        }
        return Vh(linearLayout)
    }

    /**
     * Inner so the click handler below can read the outer adapter's callback fields at tap time
     * rather than copying them when the holder is created.
     */
    inner class Vh(root: LinearLayout) : RecyclerView.ViewHolder(root) {

        lateinit var tvTitle: TextView
        val rvTop: RecyclerView

        init {
            val layoutTitle = FrameLayout(root.context).apply {
                layoutParams = ViewGroup.LayoutParams(matchParent(), wrapContent())
            }

            val tvHotspot = AppCompatTextView(layoutTitle.context).apply {
                layoutParams = FrameLayout.LayoutParams(wrapContent(), wrapContent()).apply {
                    gravity = gravityCenterVertical() or gravityStart()
                }
                setTextColor(Color.parseColor("#F66C5E"))
                textSize = 14f
                setTypeface(typeface, boldStyle())
            }
            layoutTitle.addView(tvHotspot)
            // Kept as tvTitle so onBindViewHolder can set the card's heading.
            tvTitle = tvHotspot
            val tvTotal = AppCompatTextView(layoutTitle.context).apply {
                layoutParams = FrameLayout.LayoutParams(wrapContent(), wrapContent()).apply {
                    gravity = gravityCenterVertical() or gravityEnd()
                }

                setTextColor(ContextCompat.getColor(context, R.color.color909090))
                textSize = 13f
                text = context.getString(R.string.total)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0)
                setCompoundDrawablePadding(3.dp)
            }
            // The position is read when the label is tapped, so a recycled holder dispatches for
            // whichever card it currently shows. A holder without a position reports NO_POSITION
            // (-1), which matches neither branch.
            tvTotal.onClick {
                if (absoluteAdapterPosition == 0) toMoreCallback1?.onClick(tvTotal)
                else if (absoluteAdapterPosition == 1) toMoreCallback2?.onClick(tvTotal)
            }
            layoutTitle.addView(tvTotal)
            root.addView(layoutTitle)


            val rv = RecyclerView(root.context).apply {
                layoutParams = LinearLayout.LayoutParams(matchParent(), matchParent()).apply {
                    topMargin = 8.dp
                }
                setLayoutManager(LinearLayoutManager(context))
                // With nested scrolling off, the inner list does not pass nested scroll events to
                // its scrolling parent.
                isNestedScrollingEnabled = false
                addItemDecoration(
                    RecyclerLinearDivider(
                        10.dp, 0
                    )
                )
            }
            root.addView(rv)
            // rvTop is a val, so it is assigned once here; binding later changes only its adapter.
            rvTop = rv


        }

    }


}
