/*
 * Renders shopping-cart rows with a cover, title, price, quantity stepper, checkbox and delete
 * button, and hands user actions back through four optional callbacks registered with the
 * set...Event methods. Each bind records the Book and its position on the Vh, so listeners
 * installed once in its init act on the current row. Quantity changes mutate the Book in place and
 * refresh only the count text through the REFRESH_COUNT payload. They then notify the update
 * callback and, for checked items, the total callback.
 */
package com.lanrozo.ui.shop.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrozo.R
import com.lanrozo.bean.book.Book
import com.lanrozo.databinding.ItemShoppingCartBinding
import unnamed.ViewConstants as SpanUtil
import unnamed.onClick
import unnamed.toFullUrl as oss2
import unnamed.PriceFormatter
import unnamed.toast

class ShoppingCartAdapter() : ListAdapter<Book, ShoppingCartAdapter.Vh>(
    Book.diffCallback()
) {

    private var clickEvent: ((Book) -> Unit)? = null
    private var updateEvent: ((Book) -> Unit)? = null
    private var deleteEvent: ((Book) -> Unit)? = null
    /**
     * Called with a unit price and a signed quantity delta: the full quantity when the checkbox
     * changes, and ±1 when a checked item's count steps.
     */
    private var updateTotalEvent: ((Int, Int) -> Unit)? = null


    fun setCheckUpdateEvent(event: ((Int, Int) -> Unit)) {
        updateTotalEvent = event
    }


    fun setItemClickEvent(event: ((Book) -> Unit)) {
        clickEvent = event
    }

    fun setItemUpdateEvent(event: ((Book) -> Unit)) {
        updateEvent = event
    }

    fun setItemDeleteEvent(event: (Book) -> Unit) {
        deleteEvent = event
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(
            ItemShoppingCartBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val book = getItem(position) ?: return
        holder.setPositionData(book, position)
        Glide.with(holder.itemView.context)
            .load(book.cover.oss2())
            .placeholder(R.mipmap.icon_default_book)
            .error(R.mipmap.icon_default_book)
            .into(holder.vb.ivCover)
        val format = String.format(
            holder.itemView.context.getString(R.string.price),
            PriceFormatter.format(book.price),
        )
        val spannableStr = SpannableString(format)
        // The first character is sized 13 and the rest 18, both in dip units because of the true
        // flag.
        spannableStr.setSpan(AbsoluteSizeSpan(13, true), 0, 1, SpanUtil.defaultFlags())
        spannableStr.setSpan(
            AbsoluteSizeSpan(18, true),
            1, spannableStr.length, SpanUtil.defaultFlags()
        )

        holder.vb.title.text = book.title
        holder.vb.subtitle.text = book.subtitle
        holder.vb.price.text = spannableStr
        holder.vb.tvNum.text = book.quantity.toString()
        holder.vb.checkbox.isChecked = book.isChecked
    }

    /**
     * An empty payload list falls back to the full bind. A REFRESH_COUNT payload from fluctuate
     * rewrites only the quantity text, so the cover is not reloaded.
     */
    override fun onBindViewHolder(holder: Vh, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder,position, payloads)
        } else if (payloads[0] == REFRESH_COUNT) {
            holder.vb.tvNum.text = getItem(position).quantity.toString()
        }
    }


    inner class Vh(val vb: ItemShoppingCartBinding) : RecyclerView.ViewHolder(vb.root) {

        private var currentData: Book? = null

        /**
         * The position is captured at bind time and used by fluctuate as the target of the payload
         * notification.
         */
        private var pos = RecyclerView.NO_POSITION

        init {
            vb.ivDelete.onClick {
                currentData?.also {
                    deleteEvent?.invoke(it)
                }
            }
            vb.addBt.onClick { view ->
                currentData?.also {
                    fluctuate(view.context, it, 1)
                }
            }
            vb.subBt.onClick { view ->
                currentData?.also {
                    fluctuate(view.context, it, -1)
                }
            }

            itemView.onClick {
                currentData?.also {
                    clickEvent?.invoke(it)
                }
            }

            // Binding sets checkbox.isChecked, which also fires this listener. The pressed check
            // below keeps those programmatic changes from counting as user toggles.
            vb.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!buttonView.isPressed) return@setOnCheckedChangeListener  // 判断是否按下执行逻辑
                // For example, unchecking a 3-item row priced 2500 sends (2500, -3), and checking
                // it sends (2500, 3).
                val flag = if (isChecked) 1 else -1
                currentData?.also {
                    it.isChecked = isChecked
                    updateEvent?.invoke(it)
                    updateTotalEvent?.invoke(it.price, flag * it.quantity)
                }
            }
        }

        // Changes the quantity by num while it stays within 1..100, otherwise shows a tip
        private fun fluctuate(context: Context, book: Book, num: Int) {
            // At quantity 1, a -1 press fails this check and only shows the sub tip. At 99, a +1
            // press succeeds and reaches 100.
            val condition = (num > 0 && book.quantity < 100) || (num < 0 && book.quantity > 1)
            var tip : String? = null
            if (num > 0) {
                tip = context.getString(R.string.add_tip)
            } else if (num < 0) {
                tip = context.getString(R.string.sub_tip)
            }
            if (condition) {
                book.quantity = book.quantity + num
                notifyItemChanged(pos, REFRESH_COUNT)
                updateEvent?.invoke(book)
                // The total moves only for checked items, by the price and the ±1 step, matching
                // the delta form used by the checkbox.
                if (book.isChecked) updateTotalEvent?.invoke(book.price, num)
            } else {
                context.toast(tip)
            }
        }

        fun setPositionData(data: Book, pos: Int) {
            currentData = data
            this.pos = pos
        }

    }

    companion object {
        const val REFRESH_COUNT = 3
    }

}
