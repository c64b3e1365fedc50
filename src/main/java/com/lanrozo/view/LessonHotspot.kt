/*
 * Renders one ranked album entry in a frame with fixed dp offsets: a cover image, a rank badge, a
 * bold one-line title and a one-line lecturer subtitle. The four child views are built once in
 * field initializers and added in init. bind swaps their content and remembers the album. The
 * listener from setOnItemClickListener reads that remembered album when tapped, so it stays
 * correct after the view is bound again.
 */
package com.lanrozo.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lanrozo.R
import com.lanrozo.bean.AlbumData
import androidx.core.content.ContextCompat as ColorResolver
import unnamed.ImageUrls
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornerTransform

class LessonHotspot @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var album: AlbumData? = null
    private val coverView: ImageView = (ImageView(context) as ImageView).apply {
        id = View.NO_ID
        contentDescription = null
        // The dp values in these initializers go through the extension property below, which reads
        // the context each time it is used.
        layoutParams = LayoutParams(44.dp, 58.dp).apply {
            gravity = -1
            topMargin = 10.dp
        }
    }
    private val rankView: ImageView = (ImageView(context) as ImageView).apply {
        id = View.NO_ID
        contentDescription = null
        scaleType = ImageView.ScaleType.CENTER_CROP
        layoutParams = LayoutParams(24.dp, 24.dp).apply {
            gravity = -1
            marginStart = 30.dp
        }
    }
    private val titleView = (TextView(context) as TextView).apply {
        id = View.NO_ID
        textSize = 13.toFloat()
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(ColorResolver.getColor(this.context, R.color.mine_shaft))
        layoutParams = LayoutParams(-2, -2).apply {
            gravity = -1
            topMargin = 20.dp
            marginStart = 54.dp
        }
    }
    private val subtitleView = (TextView(context) as TextView).apply {
        id = View.NO_ID
        textSize = 11.toFloat()
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(ColorResolver.getColor(this.context, R.color.color909090))
        layoutParams = LayoutParams(-2, -2).apply {
            gravity = -1
            bottomMargin = 10.dp
            marginStart = 54.dp
            // This second assignment overrides the earlier gravity and pins the subtitle to the
            // bottom edge, 10 dp above it.
            gravity = Gravity.BOTTOM
        }
    }

    // Converts a dp value to pixels using this view's display density.
    private val Int.dp: Int
        get() = (this * context.resources.displayMetrics.density).toInt()

    init {
        // Only the top padding is replaced, with 8 dp; the other sides keep their current values.
        setPadding(paddingLeft, 8.dp, paddingRight, paddingBottom)
        // Children added later draw over earlier ones where they overlap.
        addView(coverView)
        addView(rankView)
        addView(titleView)
        addView(subtitleView)
    }

    fun bind(album: AlbumData, position: Int) {
        this.album = album
        rankView.setImageResource(
            when (position) {
                0 -> R.drawable.ic_top_no1
                1 -> R.drawable.ic_top_no2
                else -> R.drawable.ic_top_no3
            }
        )
        titleView.text = album.albumTitle
        subtitleView.text = "${album.lecturerName}   ${album.lecturerIntro}"
        // The same default image shows while loading and on failure, and the loaded cover gets 4
        // dp rounded corners.
        Glide.with(context).load(ImageUrls.resolve(album.albumCover)).placeholder(R.mipmap.icon_default_album).error(R.mipmap.icon_default_album).transform(RoundedCornerTransform(4.dp)).into(coverView)
    }

    fun setOnItemClickListener(data: (AlbumData) -> Unit) {
        setOnClickListener {
            // Before any bind, album is null and the click does nothing.
            album?.let { data(it) }
        }
    }
}
