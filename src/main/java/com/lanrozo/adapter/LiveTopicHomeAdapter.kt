/*
 * Shows live course cards in a home-page RecyclerView list, using HomeLiveTopic.differ to compare
 * items. Each card is built in code as a fixed-height FrameLayout, and its children are placed by
 * top margins instead of a layout file. The view holder creates and styles its children once, then
 * exposes setters that each fill one group of fields. A full bind calls every setter, while a
 * partial bind calls only the setters whose field numbers appear in the first payload. Tapping a
 * card passes its stored column id to the constructor's event callback.
 */
package com.lanrozo.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrozo.R
import com.lanrozo.bean.HomeLiveTopic
import com.lanrozo.app.App
import androidx.core.content.ContextCompat as ColorResolver
import unnamed.LiveColumnLauncher
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import unnamed.RoundBackgroundSpan as TagSpan
import unnamed.ImageUrls

/** 首页直播卡片 */
class LiveTopicHomeAdapter(
    private val event: (Int) -> Unit
) : ListAdapter<HomeLiveTopic, LiveTopicHomeAdapter.Vh>(HomeLiveTopic.differ) {

    /**
     * The card height is a fixed 190 dp, converted to pixels through the screen density; at
     * density 3 it is 570 px.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val context = parent.context
        val root = FrameLayout(context).apply {
            id = View.NO_ID
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (190 * context.resources.displayMetrics.density).toInt())
        }
        return Vh(root)
    }

    /**
     * Each setter touches only its own child view, so their order here does not affect the result.
     */
    override fun onBindViewHolder(holder: Vh, position: Int) {
        val data = getItem(position)
        holder.addTags(data.tag)
        holder.setAuthorInfo(data.owner)
        holder.setItemDataId(data.columnId)
        holder.setTitleWithTime(data.title, data.columnStartTime)
        holder.inflaterImage(ImageUrls.resolve(data.cover))
        holder.setPlayState(data.columnStatus, data.purchaseStatus)
        holder.setSubtitleWithDataCount(data.about, data.liveTotalCount.toString(), data.liveFinishCount.toString())
    }

    /**
     * Receives the field-number lists that the diff callback produces for changed items.
     */
    override fun onBindViewHolder(holder: Vh, position: Int, payloads: MutableList<Any>) {
        // RecyclerView passes an empty payload list when the whole item must be redrawn, so this
        // falls back to the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        val data = getItem(position)
        // payloads[0] 为需要局部刷新的字段编号列表
        (payloads[0] as List<*>).forEach { key ->
            when (key) {
                1 -> holder.setTitleWithTime(data.title, data.columnStartTime)
                2 -> holder.inflaterImage(ImageUrls.resolve(data.cover))
                3 -> holder.setSubtitleWithDataCount(data.about, data.liveTotalCount.toString(), data.liveFinishCount.toString())
                4 -> holder.setPlayState(data.columnStatus, data.purchaseStatus)
                5 -> holder.addTags(data.tag)
            }
        }
    }

    /**
     * Children are added in declaration order, and later ones draw on top. The cover spans 40–130
     * dp and the author bar spans 103–130 dp, so the author bar overlays the bottom 27 dp of the
     * cover.
     */
    inner class Vh(root: FrameLayout) : RecyclerView.ViewHolder(root) {
        private val tvTitle: TextView = createLabel(root.context).also {
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = (12 * root.context.resources.displayMetrics.density).toInt()
            })
        }
        private val ivCover: ImageView = createImageView(root.context).also {
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (90 * root.context.resources.displayMetrics.density).toInt()).apply {
                topMargin = (40 * root.context.resources.displayMetrics.density).toInt()
            })
        }
        private val tvAuthor: TextView = createLabel(root.context).also {
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (27 * root.context.resources.displayMetrics.density).toInt()).apply {
                topMargin = (103 * root.context.resources.displayMetrics.density).toInt()
            })
        }
        /**
         * The status button is 78×32 dp and aligned to the end edge at 142 dp, so it ends at 174
         * dp, inside the 190 dp card.
         */
        private val tvReserve: TextView = createLabel(root.context).also {
            root.addView(it, FrameLayout.LayoutParams(
                (78 * root.context.resources.displayMetrics.density).toInt(),
                (32 * root.context.resources.displayMetrics.density).toInt()
            ).apply {
                gravity = Gravity.END
                topMargin = (142 * root.context.resources.displayMetrics.density).toInt()
            })
        }
        /**
         * The subtitle is capped at 200 dp wide and the tag row sits below it at 160 dp, both on
         * the start side, next to the status button.
         */
        private val tvSubtitle: TextView = createLabel(root.context).also {
            root.addView(it, FrameLayout.LayoutParams((200 * root.context.resources.displayMetrics.density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = (138 * root.context.resources.displayMetrics.density).toInt()
            })
        }
        private val tvTags: TextView = createLabel(root.context).also {
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = (160 * root.context.resources.displayMetrics.density).toInt()
            })
        }

        /**
         * Stays null until setItemDataId runs, and a tap before then does nothing. It is
         * overwritten on each bind, so a recycled holder reports the current item.
         */
        private var columnId: Int? = null

        /**
         * Styling that does not depend on item data is applied once per holder here, not on every
         * bind.
         */
        init {
            root.setOnClickListener {
                columnId?.let { id -> event(id) }
            }
            tvTitle.textSize = 15f
            tvTitle.setTextColor(ColorResolver.getColor(tvTitle.context, R.color.color585858))
            ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
            tvAuthor.textSize = 13f
            tvAuthor.gravity = Gravity.CENTER_VERTICAL
            tvAuthor.setPaddingRelative(
                (10 * tvAuthor.context.resources.displayMetrics.density).toInt(),
                tvAuthor.paddingTop, tvAuthor.paddingEnd, tvAuthor.paddingBottom
            )
            tvAuthor.setTextColor(ColorResolver.getColor(tvAuthor.context, R.color.white))
            // 作者栏使用从上到下的渐变遮罩背景
            tvAuthor.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ColorResolver.getColor(tvAuthor.context, R.color.colorAllZero),
                    ColorResolver.getColor(tvAuthor.context, R.color.color66Zero),
                    ColorResolver.getColor(tvAuthor.context, R.color.color99Zero)
                )
            ).apply { shape = GradientDrawable.RECTANGLE }
            tvReserve.textSize = 14f
            // This text is only an initial value, because setPlayState replaces it on every bind.
            tvReserve.text = "去预约"
            tvReserve.gravity = Gravity.CENTER
            tvReserve.setTextColor(ColorResolver.getColor(tvReserve.context, R.color.white))
            tvReserve.clipToOutline = true
            // The radius of 16 dp is half the 32 dp height, which gives a pill shape. Because
            // clipToOutline is on, the plain background colours set in setPlayState are clipped to
            // this shape. The outline is computed from the view's current size each time it is
            // requested.
            tvReserve.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, 16f * tvReserve.context.resources.displayMetrics.density)
                }
            }
            tvSubtitle.textSize = 13f
            tvSubtitle.maxLines = 1
            tvSubtitle.ellipsize = TextUtils.TruncateAt.END
            tvSubtitle.setTextColor(ColorResolver.getColor(tvSubtitle.context, R.color.color4C4C4C))
            tvTags.maxLines = 1
            // This width also serves as the pixel budget that addTags checks before appending each
            // tag.
            tvTags.maxWidth = (240 * root.context.resources.displayMetrics.density).toInt()
            tvTags.setTextColor(ColorResolver.getColor(tvTags.context, R.color.color646B9D))
            tvTags.textSize = 12f
        }

        /**
         * Glide is given the application context, so the request is tied to the app, not to the
         * screen showing the card. The placeholder shows while the image loads, and the image
         * corners are rounded by 2 dp.
         */
        fun inflaterImage(cover: String) {
            Glide.with(App.getInstance()).load(cover)
                .placeholder(R.mipmap.icon_default_ad)
                .transform(RoundedCornersTransform((2 * App.getInstance().resources.displayMetrics.density).toInt()))
                .into(ivCover)
        }

        fun setAuthorInfo(author: String) {
            tvAuthor.text = author
        }

        /**
         * Saves the id that the root click listener forwards to the event callback.
         */
        fun setItemDataId(id: Int) {
            columnId = id
        }

        // 4 为直播中，3 为未开始（按预约状态显示），其余为已结束
        fun setPlayState(status: Int, purchaseStatus: Int) {
            // Every branch sets the text, the text colour and the background, so a recycled holder
            // never keeps another item's state.
            when (status) {
                4 -> {
                    tvReserve.setText(R.string.living)
                    tvReserve.setTextColor(Color.WHITE)
                    tvReserve.setBackgroundColor(ColorResolver.getColor(App.getInstance(), R.color.main_color))
                }
                // Only a purchaseStatus of 1 shows the reserved style; any other value shows the
                // to-reserve style.
                3 ->
                    if (purchaseStatus == 1) {
                        tvReserve.setText(R.string.reserved)
                        tvReserve.setTextColor(ColorResolver.getColor(tvReserve.context, R.color.mine_shaft))
                        tvReserve.setBackgroundColor(ColorResolver.getColor(App.getInstance(), R.color.colorF2F2F2))
                    } else {
                        tvReserve.setText(R.string.to_reserve)
                        tvReserve.setTextColor(Color.WHITE)
                        tvReserve.setBackgroundColor(ColorResolver.getColor(App.getInstance(), R.color.colorFFAC21))
                    }
                else -> {
                    tvReserve.setText(R.string.finished)
                    tvReserve.setTextColor(ColorResolver.getColor(tvReserve.context, R.color.mine_shaft))
                    tvReserve.setBackgroundColor(ColorResolver.getColor(App.getInstance(), R.color.colorF2F2F2))
                }
            }
        }

        /**
         * With about null, total "12" and finish "5", the result is "共12堂课/已学习5堂课", and only the
         * "5" is coloured. A non-empty about comes first, followed by two spaces.
         */
        fun setSubtitleWithDataCount(about: String?, total: String, finish: String) {
            tvSubtitle.text = SpannableStringBuilder().apply {
                if (!about.isNullOrEmpty()) {
                    append(about).append("  ")
                }
                append("共").append(total).append("堂课/已学习")
                // Records where the finish count begins, so the colour span covers exactly the
                // digits appended next.
                val prefix = length
                append(finish)
                // With INCLUSIVE_EXCLUSIVE, text appended at the span's end is not coloured, so
                // the trailing "堂课" keeps the default colour.
                setSpan(ForegroundColorSpan(ColorResolver.getColor(App.getInstance(), R.color.main_color)), prefix, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append("堂课")
            }.let { SpannedString(it) }
        }

        /**
         * When LiveColumnLauncher returns null or empty for the start time, only the title is
         * shown, with no separator.
         */
        fun setTitleWithTime(title: String, startTime: String?) {
            val time = LiveColumnLauncher.toChineseMonthDayTime(startTime)
            tvTitle.text = if (time.isNullOrEmpty()) title else "$title • $time"
        }

        /**
         * Adds tags in order and adds each one's measured width to a running total. It stops at
         * the first tag that pushes the total past maxWidth, and any later tags are dropped even
         * if they are shorter. With maxWidth 720 px and widths 300, 300 and 200, the totals are
         * 300, 600 and 800, so the third tag is omitted. An empty list gives empty text.
         */
        fun addTags(tagList: List<String>) {
            tvTags.setText(SpannableStringBuilder().apply {
                var totalLength = 0
                for (tag in tagList) {
                    val span = TagSpan(
                        radius = 3f * App.getInstance().resources.displayMetrics.density,
                        padding = (5 * App.getInstance().resources.displayMetrics.density).toInt(),
                        bgColor = ColorResolver.getColor(App.getInstance(), R.color.colorEFF1FF)
                    )
                    // The width is measured with the TextView's own paint, so it matches the text
                    // size set in init.
                    totalLength += span.getSize(tvTags.paint, tag, 0, tag.length, null)
                    if (totalLength > tvTags.maxWidth) break
                    val start = length
                    append(tag)
                    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }.let {
                SpannedString(it)
            }, TextView.BufferType.SPANNABLE)
        }

        /**
         * Children have no ids and are reached only through the holder's fields.
         */
        private fun createLabel(context: Context): TextView = TextView(context)
            .apply { id = View.NO_ID }

        private fun createImageView(context: Context): ImageView = ImageView(context)
            .apply { id = View.NO_ID }
    }
}
