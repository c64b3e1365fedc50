package com.lanrozo.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanrozo.bean.book.Book

/** Same book when the id is the same; a changed quantity or tick rebinds the row. */
class BookDifferCallback : DiffUtil.ItemCallback<Book>() {
    override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean = oldItem.id == newItem.id

    /**
     * The id check repeats areItemsTheSame. A change to price, quantity or isChecked rebinds the
     * row; a change to any other field does not.
     */
    override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean =
        oldItem.id == newItem.id && oldItem.price == newItem.price &&
                oldItem.quantity == newItem.quantity && oldItem.isChecked == newItem.isChecked
}
