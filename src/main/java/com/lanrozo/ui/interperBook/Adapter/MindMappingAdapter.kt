/*
 * Shows a list of ImageText items as plain paragraphs, bold titles or full-width images, building
 * each row's views in code instead of inflating a layout. Each row is a FrameLayout holding a text
 * view, an image view and a lock icon, and binding fills or resets these according to the item's
 * type string. Image rows load unblurred with the lock hidden when isHasPurchased is true, and
 * blurred with the lock shown otherwise. A weak reference to the attached RecyclerView lets
 * callers ask whether the list can still scroll down.
 */
package com.lanrozo.ui.interperBook.Adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dpF as floatToPx
import com.common.anko.dp as intToPx
import com.common.anko.dp as numberToPx
import com.lanrozo.R
import com.lanrozo.adapter.ImageTextDiffer
import com.lanrozo.bean.ImageText
import java.lang.ref.WeakReference
import unnamed.AppLogger
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.BlurTransformation
import unnamed.ViewConstants.boldTypeface
import unnamed.ViewConstants.cornerGravity
import unnamed.ViewConstants.gone
import unnamed.ViewConstants.iconScaleType
import unnamed.ViewConstants.imageScaleType
import unnamed.ImageUrls
import unnamed.ViewConstants.matchParent
import unnamed.ViewConstants.normalTypeface
import unnamed.DensityUtil
import unnamed.ViewConstants.visible
import unnamed.ViewConstants.wrapContent

class MindMappingAdapter :
    ListAdapter<ImageText, MindMappingAdapter.Vh>(ImageTextDiffer()) {
    /**
     * Set on attach and cleared on detach; being weak, it does not keep the RecyclerView alive
     * through the adapter.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null
    /**
     * Returns false when no RecyclerView is attached or the referenced one has been collected.
     */
    fun canScrollVertical(): Boolean {
        return recyclerViewRef?.get()?.canScrollVertically(1) ?: false  // 1 表示向下滚动
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 保存 RecyclerView 的弱引用
        recyclerViewRef = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // 清除引用
        recyclerViewRef = null
    }

    /**
     * Read only while binding, so changing it affects rows bound afterwards; rows already on
     * screen keep their look until they are rebound.
     */
    var isHasPurchased = false //是否已购买
    fun isHasPurchased(isHasPurchased: Boolean) {
        this.isHasPurchased = isHasPurchased
    }


    override fun onBindViewHolder(holder: Vh, position: Int) {
        val data = getItem(position) ?: return
        when (data.type) {
             "img" -> {
                holder.tv.setText("")
                try {
                    holder.iv.layoutParams = holder.iv.layoutParams?.apply {
                        // Height is screen width divided by the width/height ratio, so the image
                        // fills the row at its own aspect. For example, a 1080 px screen and an
                        // 800x400 image give a ratio of 2.0 and a height of 540. When either size
                        // is null, the height falls back to wrap content.
                        height = if(data.imgWidth != null &&data.imgHeight != null)((DensityUtil.getScreenWidth(holder.itemView.context).toFloat()) / (data.imgWidth!!.toFloat()/data.imgHeight!!.toFloat() )).toInt() else wrapContent()

                    } ?: createInstance<ViewGroup.LayoutParams>(ViewGroup.LayoutParams(holder.iv.layoutParams?.width ?: 0, holder.iv.layoutParams?.height ?: 0)).apply {
                        height = if(data.imgWidth != null &&data.imgHeight != null)((DensityUtil.getScreenWidth(holder.itemView.context).toFloat()) / (data.imgWidth!!.toFloat()/data.imgHeight!!.toFloat() )).toInt() else wrapContent()

                    }
                    // Purchased rows hide the lock and show the image as is; otherwise the lock is
                    // shown and the image is blurred with radius 25.
                    if(isHasPurchased){
                        holder.ivLock.setVisibility(gone())
                        ImageLoader().load(
                            holder.itemView.context,
                                ImageUrls.resolve(data.body),
                                ImageOptions.Builder()
                                    .placeholder(R.mipmap.icon_default_history)
                                    .error(R.mipmap.icon_default_history)
                                    .build()
                            )
                            .into(holder.iv)
                    }else{
                        holder.ivLock.setVisibility(visible())
                        ImageLoader().load(
                        holder.itemView.context,
                            ImageUrls.resolve(data.body),
                            ImageOptions.Builder()
                                .placeholder(R.mipmap.icon_default_history)
                                .error(R.mipmap.icon_default_history)
                                .build()
                        )
                            .transform(BlurTransformation(holder.itemView.context, 25f))
                            .into(holder.iv)
                    }

                }catch (e:Exception){
                    // Any exception while sizing or loading is only logged; the row keeps its
                    // cleared text and whatever image it already had.
                    AppLogger.e(e)
                }

            }
        "text" -> {
            // Cancels any pending load on this recycled holder so an earlier image request cannot
            // land in a text row.
            Glide.with(holder.itemView.context)
                .clear(holder.iv)
            // Undoes the fixed height an image bind may have set on this holder.
            holder.iv.layoutParams = holder.iv.layoutParams?.apply { height = wrapContent() }
            holder.ivLock.setVisibility(gone())
            holder.tv.setTypeface(holder.tv.typeface,normalTypeface())
            holder.tv.setText(data.body)
            holder.tv.setTextSize(13F)
            // These two calls set the top and then the bottom padding to 10 dp, keeping the left
            // and right padding.
            holder.tv.setPadding(holder.tv.paddingLeft, numberToPx(10), holder.tv.paddingRight, holder.tv.paddingBottom)
            holder.tv.setPadding(holder.tv.paddingLeft, holder.tv.paddingTop, holder.tv.paddingRight, numberToPx(10))
        }

        "title" -> {
            Glide.with(holder.itemView.context)
                .clear(holder.iv)
            holder.iv.layoutParams = holder.iv.layoutParams?.apply { height = wrapContent() }
            holder.ivLock.setVisibility(gone())
            holder.tv.setTypeface(holder.tv.typeface,boldTypeface())
            holder.tv.setText(data.body)
            holder.tv.setTextSize(16F)
            holder.tv.setPadding(holder.tv.paddingLeft, numberToPx(15), holder.tv.paddingRight, holder.tv.paddingBottom)
        }
        else -> {
            // Unknown types show an empty row: the text is cleared and any image load is
            // cancelled.
            holder.tv.setText("")
            Glide.with(holder.itemView.context)
                .clear(holder.iv)
        }
    }
    }

    /**
     * viewType is ignored; every row gets the same structure and binding decides what shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val item = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                matchParent(),
                wrapContent(),
            )
            // The params set just above are plain ViewGroup.LayoutParams, so the cast yields null.
            // The reflective branch then wraps them in MarginLayoutParams, keeping match_parent
            // and wrap_content, so the 6 dp top margin can be applied.
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = numberToPx(6)
            } ?: createInstance<ViewGroup.MarginLayoutParams>(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)).apply {
                topMargin = numberToPx(6)
            }
        }
        return Vh(item)
    }

    /**
     * Children are added as text, image, then lock; FrameLayout draws later children on top, so
     * the lock overlays the image.
     */
    inner class Vh(root: FrameLayout) : RecyclerView.ViewHolder(root) {
         val tv: TextView
         val iv: ImageView
         val ivLock: ImageView

        init {
            tv = AppCompatTextView(root.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    wrapContent(),
                    wrapContent(),
                )
                // Adds 8 dp of extra spacing between lines while keeping the view's current
                // multiplier.
                setLineSpacing(floatToPx(8F), lineSpacingMultiplier)
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
            }
            root.addView(tv)

            iv = AppCompatImageView(root.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    matchParent(),
                    wrapContent(),
                )
                // With wrap-content height, the view's height then follows the drawable's aspect
                // ratio.
                adjustViewBounds = true
                scaleType = imageScaleType()
            }
            root.addView(iv)

            ivLock = AppCompatImageView(root.context).apply {
                // A 30 dp square icon placed by cornerGravity inside the FrameLayout.
                layoutParams = FrameLayout.LayoutParams(intToPx(30), intToPx(30)).apply {
                    gravity = cornerGravity()
                }
                // A 2 dp padding, converted to pixels from the display density.
                val p = (2 * context.resources.displayMetrics.density).toInt()
                setPadding(p, p, p, p)
                scaleType = iconScaleType()
                setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_book_lock))
                // Stays hidden until an image row for an unpurchased item is bound.
                setVisibility(View.GONE)
                contentDescription = null
            }
            root.addView(ivLock)
        }
    }
}

// 通过与参数类型匹配的构造函数反射创建实例
private inline fun <reified T : Any> createInstance(vararg args: Any): T {
    // The constructor is looked up by the exact runtime classes of the arguments, so a subclass
    // argument will not match a constructor declared with its supertype, and
    // getDeclaredConstructor throws NoSuchMethodException.
    val constructor = T::class.java.getDeclaredConstructor(*args.map { it.javaClass }.toTypedArray())
    // Allows non-public constructors to be invoked as well.
    constructor.isAccessible = true
    return constructor.newInstance(*args)
}
