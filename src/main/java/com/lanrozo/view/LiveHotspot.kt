/*
 * Shows one ranked live-column entry as a fixed card built in code rather than from XML: a rounded
 * cover image, a rank badge overlapping the cover's right edge, a bold title, a subtitle and a
 * "回看" badge. The constructor creates the child views once and positions them with dp offsets.
 * `bind` fills them from a `LiveColumnData` and keeps that data so the click listener set through
 * `setOnColumnClickListener` can hand it back.
 */
package com.lanrozo.view

import android.content.Context
import android.graphics.Outline
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lanrozo.R
import com.lanrozo.bean.LiveColumnData
import androidx.core.content.ContextCompat as ColorResolver
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import unnamed.ImageUrls

class LiveHotspot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var columnData: LiveColumnData? = null
    private val albumView: ImageView
    private val rankView: ImageView
    private val titleView: TextView
    private val subtitleView: TextView

    /**
     * Clips the view to a rounded rectangle covering its full bounds, with an 8dp radius; at
     * density 2 that is 16px. The density comes from the badge's context, not from the view being
     * outlined.
     */
    class RoundOutlineProvider(private val badge: TextView) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val r = 8 * badge.context.resources.displayMetrics.density
            outline.setRoundRect(0, 0, view.width, view.height, r)
        }
    }

    init {
        val density = context.resources.displayMetrics.density
        // Only the top padding is replaced, with 8dp; the other padding from XML or style is kept.
        setPadding(
            paddingLeft, (8 * density).toInt(), paddingRight, paddingBottom,
        )

        albumView = (ImageView(context) as ImageView).apply {
            id = View.NO_ID
            contentDescription = null
        }
        // Cover is 60x54dp; the rank badge and text columns below are placed relative to this
        // width.
        addView(albumView, FrameLayout.LayoutParams((60 * density).toInt(), (54 * density).toInt()).apply {
            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
            topMargin = (10 * density).toInt()
        })

        rankView = (ImageView(context) as ImageView).apply {
            id = View.NO_ID
            contentDescription = null
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // With a 46dp start margin and 24dp width, the rank badge spans 46–70dp, so it overlaps
        // the cover's last 14dp.
        addView(rankView, FrameLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()).apply {
            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
            marginStart = (46 * density).toInt()
        })

        titleView = (TextView(context) as TextView).apply {
            id = View.NO_ID
            textSize = 13f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ColorResolver.getColor(context, R.color.mine_shaft))
        }
        addView(titleView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
            topMargin = (12 * density).toInt()
            // The 70dp start margin lines the text up with the right edge of the rank badge (46 +
            // 24 = 70dp); the subtitle and badge use the same margin.
            marginStart = (70 * density).toInt()
        })

        subtitleView = (TextView(context) as TextView).apply {
            id = View.NO_ID
            textSize = 11f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(ColorResolver.getColor(context, R.color.color909090))
        }
        addView(subtitleView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
            topMargin = (4 * density).toInt()
            marginStart = (70 * density).toInt()
            // The second assignment overrides the first, so the subtitle ends up vertically
            // centred in the card, and the 4dp top margin shifts it slightly down from centre.
            gravity = Gravity.CENTER_VERTICAL
        })

        val badgeView = (TextView(context) as TextView).apply {
            id = View.NO_ID
            text = "回看"
            textSize = 10f
            gravity = Gravity.CENTER
            val horizontalPadding = (6 * density).toInt()
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
            setTextColor(ColorResolver.getColor(context, R.color.white))
            setBackgroundColor(ColorResolver.getColor(context, R.color.colorFFAC21))
            // Playback icon goes on the end side for the current layout direction
            setCompoundDrawablesWithIntrinsicBounds(
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) 0 else R.drawable.ic_playback_white,
                0,
                if (layoutDirection != View.LAYOUT_DIRECTION_LTR) 0 else R.drawable.ic_playback_white,
                0
            )
            // `clipToOutline` on the next line makes the solid background follow this rounded
            // outline.
            outlineProvider = RoundOutlineProvider(this)
            clipToOutline = true
        }
        addView(badgeView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            (15 * density).toInt()
        ).apply {
            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
            bottomMargin = (4 * density).toInt()
            marginStart = (70 * density).toInt()
            // Bottom gravity with a 4dp margin places the 15dp-high badge against the bottom edge
            // of the card.
            gravity = Gravity.BOTTOM
        })
    }

    /**
     * Call again when the view is reused for another item: it replaces the stored data, rank icon,
     * texts and cover.
     */
    fun bind(column: LiveColumnData, position: Int) {
        columnData = column
        rankView.setImageResource(
            when (position) {
                // Only positions 0 and 1 get their own icon; any other value, including negative
                // ones, shows the third-place icon.
                0 -> R.drawable.ic_top_no1
                1 -> R.drawable.ic_top_no2
                else -> R.drawable.ic_top_no3
            }
        )
        titleView.text = column.columnTitle
        subtitleView.text = column.columnSubtitle
        // The placeholder shows while loading and the same image on failure. Corners are rounded
        // by 2dp in pixels, for example 6px at density 3.
        Glide.with(context).load(ImageUrls.resolve(column.columnCoverImg))
            .placeholder(R.mipmap.icon_default_album)
            .error(R.mipmap.icon_default_album)
            .transform(RoundedCornersTransform((2 * context.resources.displayMetrics.density).toInt()))
            .into(albumView)

    }

    /**
     * Replaces any click listener already set on the card. Clicks before the first `bind` do
     * nothing, because no data is stored yet.
     */
    fun setOnColumnClickListener(block: (LiveColumnData) -> Unit) {
        setOnClickListener { columnData?.let(block) }
    }
}
