/*
 * Displays a list of books in a RecyclerView, diffing updates through BookDifferCallback and
 * reporting taps through the event callback. Each bind stores the book on its Vh. The click
 * listener, set once when the holder is created, therefore reports whichever book the recycled row
 * shows at tap time.
 */
package com.lanrozo.ui.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.scale
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrozo.R
import com.lanrozo.adapter.BookDifferCallback
import com.lanrozo.bean.book.Book
import com.lanrozo.databinding.ItemBookBinding
import unnamed.PriceFormatter
import unnamed.onClick
import unnamed.toFullUrl as oss2

class BookAdapter(
    private val event: ((Book) -> Unit)
) : ListAdapter<Book, BookAdapter.Vh>(
    BookDifferCallback()
) {

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val book = getItem(position) ?: return
        // Stored here because the click listener in Vh is installed only once and reads this field
        // when the row is tapped.
        holder.currentBook = book
        Glide.with(holder.itemView.context)
            .load(book.cover.oss2())
            .placeholder(R.mipmap.icon_default_book)
            .error(R.mipmap.icon_default_book)
            .into(holder.vb.iv)
        holder.vb.tvTitle.text = book.title
        holder.vb.tvSubtitle.text = book.subtitle
        // The currency sign is drawn at 70% of the text size, followed by the formatted price at
        // full size.
        holder.vb.tvPrice.text = buildSpannedString {
            scale(.7f) {
                append("￥ ")
            }
            append(PriceFormatter.format(book.price))
        }
        holder.vb.tvTag.text = String.format(
            holder.itemView.context.getString(R.string.buy_people), book.buyCount
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ItemBookBinding.inflate(inflater, parent, false)
        return Vh(binding)
    }

    inner class Vh(val vb: ItemBookBinding) : RecyclerView.ViewHolder(vb.root) {
        var currentBook: Book? = null

        init {
            itemView.onClick {
                // A tap before any bind finds currentBook null and is ignored.
                currentBook?.also { event(it) }
            }
        }
    }
}
