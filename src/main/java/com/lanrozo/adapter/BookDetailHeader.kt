/*
 * Shows a book's detail header as a single RecyclerView item: an image carousel, price, title,
 * author, sales count and a fixed delivery note. updateData stores the book and refreshes position
 * 0, and onBindViewHolder passes that book to the holder's UI. bannerLoop has to be called before
 * the holder is created, because onCreateViewHolder reads the lifecycle owner only at that point.
 * The UI class creates its views once as fields and places them in a ConstraintLayout when root is
 * read.
 */
package com.lanrozo.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.scale
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrozo.R
import com.lanrozo.bean.book.Book
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat as ColorResolver
import splitties.views.dsl.core.Ui
import unnamed.PriceFormatter
import unnamed.ImageUrls

class BookDetailHeader : RecyclerView.Adapter<BookDetailHeader.Vh>() {
    /**
     * itemView is taken from ui.root here. Reading root again would try to add the same child
     * views to a second parent, so this must stay the only read.
     */
    inner class Vh(val ui: HeaderBookDetailUI) : RecyclerView.ViewHolder(ui.root)

    inner class HeaderBookDetailUI(override val ctx: Context) : Ui {
        /**
         * The carousel starts with an empty list. Its images arrive later, when bindData calls
         * setDatas.
         */
        val vBanner: Banner<String, BannerAdapter<String, BannerImageHolder>> = (Banner<String, BannerAdapter<String, BannerImageHolder>>(ctx).apply {
                setId(View.generateViewId())
            } as Banner<String, BannerAdapter<String, BannerImageHolder>>).apply {
            setAdapter(object : BannerAdapter<String, BannerImageHolder>(mutableListOf()) {
                // Each page is a full-size image view, center-cropped to fill the 180dp carousel.
                override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
                    val context = parent.context
                    return BannerImageHolder((ImageView(context).apply {
                            setId(View.generateViewId())
                        } as ImageView).apply {
                        layoutParams = ViewGroup.LayoutParams(-1, -1)
                        contentDescription = null
                        adjustViewBounds = true
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    })
                }

                // data may be null and is passed to ImageUrls.resolve as is. The placeholder shows
                // while loading, and the same image replaces a failed load.
                override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
                    Glide.with(ctx)
                        .load(ImageUrls.resolve(data))
                        .placeholder(R.mipmap.icon_default_banner)
                        .error(R.mipmap.icon_default_banner)
                        .into(holder.imageView)
                }
            })
            setIndicator(RectangleIndicator(ctx))
        }

        /**
         * setTextSize(float) is in sp, so the price is 20sp in the main colour.
         */
        val priceView: TextView = (TextView(ctx).apply {
                setId(View.generateViewId())
            } as TextView).apply {
            setTextColor(ColorResolver.getColor(context, R.color.main_color))
            setTextSize(20f)
        }

        val titleView: TextView = (TextView(ctx).apply {
                setId(View.generateViewId())
            } as TextView).apply {
            setTextSize(18f)
            // Marks the title as a heading for accessibility services.
            ViewCompat.setAccessibilityHeading(this, true)
            setTextColor(ColorResolver.getColor(context, R.color.mine_shaft))
        }

        val authorView: TextView = (TextView(ctx).apply {
                setId(View.generateViewId())
            } as TextView).apply {
            setTextSize(13f)
            setTextColor(ColorResolver.getColor(context, R.color.mine_shaft))
        }

        val salesView: TextView = (TextView(ctx).apply {
                setId(View.generateViewId())
            } as TextView).apply {
            setTextSize(11f)
            setTextColor(ColorResolver.getColor(context, R.color.color666666))
        }

        /**
         * Lets the banner follow the owner's lifecycle. Without it the carousel has no lifecycle
         * observer.
         */
        fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
            vBanner.addBannerLifecycleObserver(lifecycleOwner)
        }

        fun bindData(data: Book) {
            vBanner.setDatas(data.images)

            // The currency sign is drawn at 0.75 of the text size, so at 20sp it comes out at
            // 15sp, followed by the formatted price.
            priceView.text = buildSpannedString {
                scale(0.75f) { append("\uffe5 ") }
                append(PriceFormatter.format(data.price))
            }

            titleView.text = data.title

            authorView.text = data.author

            // The sale_num resource is used as a format string, and saleNum fills its placeholder.
            salesView.text = String.format(
                ctx.resources.getString(R.string.sale_num),
                data.saleNum
            )
        }

        // A new layout is built on every access.
        override val root: View
            get() {
                val themedContext = ctx

                // Heights are dp converted to pixels. At density 2.0 the 300dp header is 600px
                // tall. -1 is opaque white (0xFFFFFFFF).
                return ConstraintLayout(themedContext).apply {
                    setId(View.generateViewId())
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (300 * context.resources.displayMetrics.density).toInt()
                    )
                    setBackgroundColor(-1)

                    // Inline banner
                    addView(vBanner, ConstraintLayout.LayoutParams(0, (180 * context.resources.displayMetrics.density).toInt()).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID; marginStart = marginStart
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID; topMargin = topMargin
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID; marginEnd = marginEnd
                        validate()
                    })

                    // Inline price view
                    addView(priceView, ConstraintLayout.LayoutParams(-2, -2).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID;marginStart = (12 * context.resources.displayMetrics.density).toInt()
                        topToBottom = vBanner.id;topMargin = (15 * context.resources.displayMetrics.density).toInt();goneTopMargin = goneTopMargin
                        validate()
                    })

                    // Inline title view
                    addView(titleView, ConstraintLayout.LayoutParams(-2, -2).apply {
                        startToStart = priceView.id;marginStart = marginStart;goneStartMargin = goneStartMargin
                        topToBottom = priceView.id;topMargin = (10 * context.resources.displayMetrics.density).toInt();goneTopMargin = goneTopMargin
                        validate()
                    })

                    // Inline author view
                    addView(authorView, ConstraintLayout.LayoutParams(-2, -2).apply {
                        startToStart = priceView.id;marginStart = marginStart;goneStartMargin = goneStartMargin
                        topToBottom = titleView.id;topMargin = (10 * context.resources.displayMetrics.density).toInt();goneTopMargin = goneTopMargin
                        validate()
                    })

                    // Inline sales view
                    addView(salesView, ConstraintLayout.LayoutParams(-2, -2).apply {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;marginEnd = (12 * context.resources.displayMetrics.density).toInt()
                        topToBottom = priceView.id;topMargin = topMargin;goneTopMargin = goneTopMargin
                        validate()
                    })

                    // Inline express desc view
                    addView((TextView(context).apply {
                            setId(View.generateViewId())
                        } as TextView).apply {
                        setTextSize(11f)
                        setTextColor(ColorResolver.getColor(context, R.color.color666666))
                        text = context.resources.getString(R.string.express_desc)
                    }, ConstraintLayout.LayoutParams(-2, -2).apply {
                        bottomToBottom = authorView.id;bottomMargin = bottomMargin;goneBottomMargin = goneBottomMargin
                        endToEnd = salesView.id;marginEnd = marginEnd;goneEndMargin = goneEndMargin
                        validate()
                    })
                }
            }

        fun doNothing() {
        }

    }

    /**
     * Read only in onCreateViewHolder. Changing it later does not affect a holder that already
     * exists.
     */
    private var mLifecycleOwner: LifecycleOwner? = null

    fun bannerLoop(lifecycleOwner: LifecycleOwner) {
        mLifecycleOwner = lifecycleOwner
    }

    private var mBook: Book? = null

    /**
     * Only position 0 exists, so refreshing that one item redraws the whole header with the new
     * book.
     */
    fun updateData(data: Book) {
        mBook = data
        notifyItemChanged(0)
    }

    /**
     * While no book has been set, binding leaves the views as they are.
     */
    override fun onBindViewHolder(holder: Vh, position: Int) {
        mBook?.let { book ->
            holder.ui.bindData(book)
        }
    }

    /**
     * Each holder gets its own UI, and the lifecycle owner is attached only if bannerLoop ran
     * before this call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val ui = HeaderBookDetailUI(parent.context)
        mLifecycleOwner?.let {
            ui.bindLifecycle(lifecycleOwner = it)
        }

        return Vh(ui)
    }

    /**
     * The count is always one, even before any data arrives. The header therefore shows empty
     * views and an empty carousel until updateData is called.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
