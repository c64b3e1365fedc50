/*
 * Lays out a table in which each row has a fixed title cell and a horizontally scrolling strip of
 * cells, and keeps every row's strip scrolled to the same place. Each row is an Array<String>:
 * element 0 becomes the title and the rest feed a child adapter. initRecyclerView registers each
 * strip built in Vh in observerList. When one strip scrolls, its listener reports the first
 * visible position and that item's right edge to relativeScroll, which moves the other strips.
 * relativeScroll also stores the pair in firstPos and firstOffset, so rows created or rebound
 * later start at the same place.
 */
package com.lanrozo.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.common.anko.dp as dpOf
import com.lanrozo.R
import com.common.decoration.RecyclerLinearDivider
import androidx.core.content.ContextCompat as ColorHelper
import unnamed.ViewConstants as LayoutConstants
import unnamed.OnRecyclerViewScrolledListener

/*
* 每行：标题 + 可联动的横向内容列表
* */
class StoreDataAdapter :
    ListAdapter<Array<String>, StoreDataAdapter.Vh>(ArrayDifferCallback()) {
    /**
     * Holds each strip built by initRecyclerView; entries are added here but never removed, so it
     * grows with every view holder created.
     */
    private val observerList = hashSetOf<RecyclerView>()
    /**
     * Only one outside listener is kept; a second setter call replaces the first.
     */
    private var mOnRecyclerViewScrolledListener: OnRecyclerViewScrolledListener? = null

    /**
     * -1 until relativeScroll moves some other strip; afterwards the last first-visible position
     * and right-edge offset it applied.
     */
    private var firstPos = -1
    private var firstOffset = -1

    //初始化 横向根布局
    private fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(
            RecyclerLinearDivider(
                color = Color.parseColor("#c0bfbf")
            )
        )
        val layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        // A position of -1 or an offset of 0 or -1 (nothing scrolled yet) is not applied to rows
        // created later.
        if (firstPos >= 0 && firstOffset > 0) {
            // The +1 here and in relativeScroll is needed because the stored pair is the first
            // visible item and its right edge, and the next item starts exactly at that edge.
            // Example: first = 2 and right = 35px, so item 3 is placed 35px from the start,
            // matching the strip that scrolled.
            layoutManager.scrollToPositionWithOffset(firstPos + 1, firstOffset)
        }
        observerList.add(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                (rv.layoutManager as? LinearLayoutManager)?.run {
                    val first = findFirstVisibleItemPosition()
                    getChildAt(0)?.run {
                        // The decorated right edge includes the divider's inset, so the next
                        // item's start lines up past the divider drawn between cells.
                        val right = getDecoratedRight(this)
                        // The strip that scrolled is passed in so relativeScroll can skip it,
                        // since it is already at this position.
                        relativeScroll(recyclerView, first, right)
                        mOnRecyclerViewScrolledListener?.onScrolled(rv, first, right)
                    }
                }
            }
        })
    }

    //请求滑动 recyclerView->防止死循环
    fun relativeScroll(view: RecyclerView?, firstPos: Int, firstOffset: Int) {
        // Only strips other than the source are moved. The shared pair is recorded only when at
        // least one such strip exists, so with a single row nothing is stored for later rows.
        observerList.forEach { item ->
            if (item != view) {
                (item.layoutManager as? LinearLayoutManager)?.run {
                    this@StoreDataAdapter.firstPos = firstPos
                    this@StoreDataAdapter.firstOffset = firstOffset
                    scrollToPositionWithOffset(firstPos + 1, firstOffset)
                }
            }
        }
    }

    fun setOnRecyclerViewScrolledListener(listener: OnRecyclerViewScrolledListener) {
        mOnRecyclerViewScrolledListener = listener
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val data = getItem(position)
        holder.titleText.text = data?.get(0)
        // Rows without a second element get no new child adapter, background or scroll position
        // here. The child adapter receives every element after the title; for example [Name, a, b,
        // c] gives the strip a, b and c.
        data?.let { dataArray ->
            dataArray.getOrNull(1)?.let { list ->
                holder.contentRv.adapter =
                    CustomerDataChildAdapter(dataArray.drop(1).toMutableList(), dp(90))
                // Unlike initRecyclerView, any offset, including 0, is applied here once some
                // strip has been synced. This moves a recycled holder off its old scroll state.
                if (firstPos != -1) {
                    (holder.contentRv.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(firstPos + 1, firstOffset)
                }
                // Alternate shading: positions 0, 2, 4 are white, and 1, 3, 5 use colorF2F2F2.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(Color.WHITE)
                } else {
                    holder.itemView.setBackgroundColor(
                        ColorHelper.getColor(
                            holder.itemView.context,
                            R.color.colorF2F2F2
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Vh {
        val layout = FrameLayout(parent.context)
        // Every row is a fixed 28dp tall; the title and strip overlap in this FrameLayout,
        // separated only by the strip's 60dp start margin.
        layout.layoutParams =
            ViewGroup.LayoutParams(LayoutConstants.matchParent(), dp(28))
        return Vh(layout)
    }


    /**
     * Inner so the strip initializer can call initRecyclerView and reach the adapter's shared
     * scroll state.
     */
    inner class Vh(root: ViewGroup) : RecyclerView.ViewHolder(root) {
        val titleText: TextView = AppCompatTextView(root.context).apply {
            textSize = 13f
            gravity = Gravity.CENTER
            setTextColor(ColorHelper.getColor(context, R.color.mine_shaft))
            layoutParams = ViewGroup.LayoutParams(
                dp(60),
                LayoutConstants.matchParent()
            )
        }.also { root.addView(it) }
        val contentRv: RecyclerView = RecyclerView(root.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                LayoutConstants.matchParent(),
                LayoutConstants.matchParent()
            )
            // 非 MarginLayoutParams 时按原宽高转换后再设置起始边距
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                ?: ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                )).also { MarginLayoutParamsCompat.setMarginStart(it, dpOf(60)) }
            // Registers the strip for synced scrolling as soon as it is built, so every holder
            // joins observerList at creation.
            initRecyclerView(this)
        }.also { root.addView(it) }

        /**
         * Property initializers run in declaration order, so this runs after titleText and
         * contentRv are added. The shadow is therefore the last child and is drawn over the
         * strip's left edge at the 60dp mark.
         */
        init {
            View(root.context).apply {
                layoutParams = ViewGroup.LayoutParams(dp(5), LayoutConstants.matchParent())
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                    )).also { MarginLayoutParamsCompat.setMarginStart(it, dpOf(60)) }
                alpha = 0.5f
                setBackgroundResource(R.mipmap.shadows_topbar_right)
            }.also { root.addView(it) }
        }
    }

}
