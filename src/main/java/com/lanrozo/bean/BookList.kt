/*
 * Wraps a list of Book items as one object.
 */
package com.lanrozo.bean

import com.lanrozo.bean.book.Book

class BookList(
    val bookList: List<Book>
)
