/*
 * Shows a sectioned list of live items in a RecyclerView, where each Section is either a header
 * row or a content row. Header rows are bold TextViews with a gray background, and content rows
 * are FrameLayouts built in code. submit replaces the whole backing list, and getItemViewType
 * picks the row kind from isHeader. onBindViewHolder either sets the header text or passes the
 * item to VhContent.refreshData. Tapping a content row calls the event callback with the item last
 * bound to it. modifyTheItem sets learnStatus to 1 on the first matching item and rebinds that row
 * so its labels update.
 */
package com.lanrozo.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.common.anko.dpF
import com.lanrozo.R
import com.lanrozo.bean.LiveItem
import com.lanrozo.bean.Section
import androidx.core.content.ContextCompat as ColorResolver
import com.lanrozo.app.App
import androidx.core.view.updatePadding
import splitties.views.dsl.core.view

/**
 * 描述:  直播专题目录适配器。
 */
class LiveTopicCatalogAdapter(private val event: ((LiveItem) -> Unit))
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view-type values only need to differ from each other. getItemViewType returns one of
     * them, and onCreateViewHolder compares only against TYPE_CONTENT, so any other value falls
     * into the header branch.
     */
    companion object {
        const val TYPE_HEADER = 0x00010 // 16
        const val TYPE_CONTENT = 0x00011 // 17

    }

    /**
     * Backing list owned by the adapter. It is filled only through submit and mutated in place by
     * modifyTheItem, so positions here match adapter positions.
     */
    private val mData: MutableList<Section<LiveItem>> = ArrayList()

    override fun getItemViewType(position: Int): Int {
        return if (mData[position].isHeader) TYPE_HEADER else TYPE_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder {
        // Any view type other than TYPE_CONTENT builds a header, so header rows have no holder
        // class of their own, and onBindViewHolder relies on itemView being that TextView.
        return if (viewType == TYPE_CONTENT) {
            VhContent(FrameLayout(parent.context).apply {
                id = View.NO_ID
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    64.dp
                )
                setBackgroundColor(0xFFFFFFFF.toInt())
            })
        } else {
            // The anonymous holder keeps no state, so binding a header only writes text onto
            // itemView.
            object : RecyclerView.ViewHolder(
                parent.context.view(::TextView) {
                    id = View.NO_ID
                    textSize = 14f
                    // 只设置左侧内边距，其余使用默认值
                    updatePadding(left = 12.dp)
                    gravity = Gravity.CENTER_VERTICAL
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(ColorResolver.getColor(context, R.color.mine_shaft))
                    setBackgroundColor(Color.parseColor("#EEEEEE"))
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        35.dp
                    )
                }
            ) {
            }
        }
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // with() makes isHeader, headerText and data refer to the section at this position. The
        // safe casts leave a holder of the wrong kind unbound instead of throwing.
        with(mData[position]) {
            if (isHeader) {
                (holder.itemView as? TextView)?.text = headerText
            } else {
                (holder as? VhContent)?.refreshData(data)
            }
        }
    }

    /**
     * 提交数据，替换全部列表项
     */
    fun submit(data: List<Section<LiveItem>>) {
        // The old count is read before clearing because itemCount reads mData.size, which would be
        // 0 after clear and would skip the removal notice. For example, 5 old rows and 3 new ones
        // give notifyItemRangeRemoved(0, 5) followed by notifyItemRangeInserted(0, 3).
        val itemCount = itemCount
        mData.clear()
        if (itemCount != 0) {
            notifyItemRangeRemoved(0, itemCount)
        }
        // The elements are copied into mData, so later additions or removals on the caller's list
        // do not reach the adapter, though the LiveItem objects themselves are shared.
        mData.addAll(data)
        notifyItemRangeInserted(0, data.size)
    }

    /**
     * Returns the adapter position of the first header whose text equals header, or -1 if none
     * matches.
     */
    fun getHeaderPosition(header: String): Int {
        return mData.indexOfFirst { it.isHeader && (it.headerText == header) }
    }

    /**
     * 修改学习状态
     */
    fun modifyTheItem(liveId: String?) {
        // Matches only content rows. A null liveId matches the first content row whose liveId is
        // null, or whose data is itself null, since data?.liveId is then null too.
        val position = mData.indexOfFirst { sectionVo ->
            (!sectionVo.isHeader) && (sectionVo.data?.liveId == liveId)
        }
        if (position != -1) {
            // The shared LiveItem is changed in place, and notifyItemChanged rebinds the row.
            // refreshData then shows tvLearned and, for statuses 3 and 4, hides tvPlay.
            mData[position].data?.learnStatus = 1
            notifyItemChanged(position)
        }
    }


    /**
     * Builds its row entirely in code: a title at the top, a bottom row of status labels followed
     * by the time, and the play button and learned tag laid over the same FrameLayout.
     */
    inner class VhContent(root: FrameLayout)
        : RecyclerView.ViewHolder(root) {

        /**
         * Kept to a single line with an end ellipsis, so with the 90dp end margin set in init,
         * long titles are cut before that margin.
         */
        private val tvTitle = root.context.view(::TextView) {
            id = View.NO_ID
            textSize = 14f
            setTextColor(ColorResolver.getColor(context, R.color.mine_shaft))
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        private val tvTime = root.context.view(::TextView) {
            id = View.NO_ID
            textSize = 14f
            setTextColor(ColorResolver.getColor(context, R.color.mine_shaft))
        }

        /**
         * The play icon follows the text: it sits on the right in left-to-right layouts and on the
         * left otherwise.
         */
        private val tvPlay = root.context.view(::TextView) {
            id = View.NO_ID
            text = "播放"
            textSize = 14f
            gravity = Gravity.CENTER_VERTICAL
            setPadding(15.dp, paddingTop,
                15.dp, paddingBottom)
            // clipToOutline with RoundOutlineProvider clips the plain color that refreshData sets
            // with setBackgroundColor, so the button still shows rounded corners.
            clipToOutline = true
            outlineProvider = RoundOutlineProvider(this)
            setTextColor(ColorResolver.getColor(context, R.color.white))
            compoundDrawablePadding = 5.dp
            if (layoutDirection == ViewGroup.LAYOUT_DIRECTION_LTR) {
                setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_playback_white, 0
                )
            } else {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_playback_white, 0, 0, 0
                )
            }
        }

        private val tvLookPlay = root.context.view(::TextView) {
            id = View.NO_ID
            textSize = 11f
            visibility = View.GONE
            text = "可回看"
            gravity = Gravity.CENTER
            setTextColor(ColorResolver.getColor(context, R.color.color666666))
            // cornerRadii takes eight values, an x and a y radius for each of the four corners, so
            // filling all eight with 4dp rounds every corner equally.
            background = GradientDrawable().apply {
                setStroke(1, ColorResolver.getColor(context, R.color.color909090)) // 描边
                cornerRadii = FloatArray(8) { 4f.dpF }
            }
        }

        private val tvLearned = root.context.view(::TextView) {
            id = View.NO_ID
            text = "已学习"
            textSize = 13f
            gravity = Gravity.CENTER
            setTextColor(ColorResolver.getColor(context, R.color.colorF66C5E))
            background = GradientDrawable().apply {
                setColor(ColorResolver.getColor(context, R.color.colorFFDEDA))
                // Indices 0 to 3 are the top-left and top-right radii, so this tag keeps square
                // top corners and rounds only the bottom two by 4dp.
                cornerRadii = FloatArray(8) { if (it < 4) 0f else
                    4f.dpF }
            }
        }

        private val tvLiving = root.context.view(::TextView) {
            id = View.NO_ID
            text = "直播中"
            textSize = 11f
            visibility = View.GONE
            setTextColor(ColorResolver.getColor(context, R.color.white))
            val hpadding = 5.dp.toInt()
            setPadding(hpadding, paddingTop, hpadding, paddingBottom)
            background = GradientDrawable().apply {
                setColor(ColorResolver.getColor(context, R.color.colorFFAC21))
                cornerRadii = FloatArray(8) { 4f.dpF }
            }
            // Places the animated drawable on the left in left-to-right layouts and on the right
            // otherwise.
            if (layoutDirection == ViewGroup.LAYOUT_DIRECTION_LTR) {
                setCompoundDrawablesWithIntrinsicBounds(
                    /* left */R.drawable.animator_living_jump,
                    /* top */0,
                    /* right */0,
                    /* bottom */0
                )
            } else {
                setCompoundDrawablesWithIntrinsicBounds(
                    /* left */0,
                    /* top */0,
                    /* right */R.drawable.animator_living_jump,
                    /* bottom */0
                )
            }
        }

        private val tvState = root.context.view(::TextView) {
            id = View.NO_ID
            textSize = 11f
            visibility = View.GONE
            text = "已结束"
            gravity = Gravity.CENTER
            setTextColor(ColorResolver.getColor(context, R.color.color666666))
            background = GradientDrawable().apply {
                setStroke(1, ColorResolver.getColor(context, R.color.color909090)) // 描边
                cornerRadii = FloatArray(8) { 4f.dpF }
            }
        }

        /**
         * Holds the item last passed to refreshData. It stays null until the first bind, so taps
         * before then do nothing, and a null refresh keeps the previous item.
         */
        private var currentData: LiveItem? = null

        init {
            // The listener reads currentData at click time rather than capturing an item, so a
            // recycled holder reports the item it currently shows.
            root.setOnClickListener {
                currentData?.let { event(it) }
            }

            root.addView(tvTitle, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = View.NO_ID
                topMargin = 10.dp
                marginStart = 15.dp
                marginEnd = 90.dp
            })
            // A horizontal LinearLayout holds the status labels in a fixed order before the time.
            // Hidden labels are GONE and take no space, so the time moves toward the start as
            // labels hide.
            root.addView(LinearLayout(root.context).apply {
                id = View.NO_ID
                addView(tvLookPlay, LinearLayout.LayoutParams(
                    40.dp.toInt(),
                    15.dp.toInt()
                ).apply {
                    marginEnd = 10.dp
                })
                addView(tvState, LinearLayout.LayoutParams(
                    40.dp.toInt(),
                    15.dp.toInt()
                ).apply {
                    marginEnd = 10.dp
                })
                addView(tvLiving, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = 10.dp
                })
                addView(tvTime, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
                bottomMargin = 10.dp
                marginStart = 15.dp
            })
            root.addView(tvPlay, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                25.dp.toInt()
            ).apply {
                gravity = 0x00800015
                marginEnd = 15.dp
            })
            root.addView(tvLearned, FrameLayout.LayoutParams(
                60.dp.toInt(),
                20.dp.toInt()
            ).apply {
                gravity = 0x00800005
                marginEnd = 22.dp
            })
        }

        /**
         * Null input returns before anything changes, leaving the old views and currentData in
         * place. Each branch below sets the visibility of the views it covers because holders are
         * recycled, and a view would otherwise keep its state from an earlier bind.
         */
        fun refreshData(currentData: LiveItem?) {
            currentData ?: return
            this.currentData = currentData
            tvTitle.text = currentData.liveTitle
            tvTime.text = currentData.liveTime
            // tvLearned depends only on learnStatus, whatever the liveStatus is.
            tvLearned.isVisible = currentData.learnStatus == 1
            // 根据直播状态切换标签和播放按钮
            when (currentData.liveStatus) {
                // Status 1 shows only the tvState label among the status views and hides the play
                // button.
                1 -> {
                    tvLiving.isGone = true
                    tvPlay.isGone = true
                    tvState.isVisible = true
                    tvLookPlay.isGone = true
                }
                // Status 3 shows the play button with the colorDDDDDD background unless
                // learnStatus is 1.
                3 -> {
                    tvLiving.isGone = true
                    tvPlay.isVisible = currentData.learnStatus != 1
                    tvPlay.setBackgroundColor(ColorResolver.getColor(
                        App.getInstance(), R.color.colorDDDDDD))
                    tvState.isGone = true
                    tvLookPlay.isGone = true
                }
                4 -> {
                    tvLiving.isVisible = true
                    // post defers the start until after this bind returns. The as? cast makes the
                    // call a no-op if the drawable in that slot is missing or not animatable.
                    tvLiving.post {
                        (tvLiving.compoundDrawables[0] as? Animatable)?.start()
                    }
                    tvPlay.isVisible = currentData.learnStatus != 1
                    tvPlay.setBackgroundColor(ColorResolver.getColor(
                        App.getInstance(), R.color.main_color))
                    tvState.isGone = true
                    tvLookPlay.isGone = true
                }
                // Status 2 shows only the tvLookPlay label and no play button.
                2 -> {
                    tvLiving.isGone = true
                    tvPlay.isGone = true
                    tvState.isGone = true
                    tvLookPlay.isVisible = true
                }
                else -> {
                    tvLiving.isGone = true
                    tvPlay.isGone = true
                    tvState.isGone = true
                }
            }
        }

    }


}
