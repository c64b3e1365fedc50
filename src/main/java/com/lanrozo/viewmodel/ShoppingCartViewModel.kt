/*
 * Keeps a shopping cart's books and totals in LiveData for the UI. delete and save run their DAO
 * write on the IO dispatcher and then call getData. getData reloads every cart row, publishes it,
 * and recomputes price and count from checked books only. update writes without reloading, so the
 * list and totals stay unchanged until the next getData.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.book.Book
import com.lanrozo.db.AppDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogger

class ShoppingCartViewModel(private val database: AppDatabase) : ViewModel() {

    /**
     * Both totals start at 0 and change only when getData posts new sums.
     */
    val totalPrice = MutableLiveData(0)
    val totalCount = MutableLiveData(0)

    private val _books = MutableLiveData<List<Book>>()
    val books: LiveData<List<Book>> = _books

    fun delete(book: Book) {
        // Any failure is swallowed silently; the list and totals are reloaded once the delete is done.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            withContext(Dispatchers.IO) {
                database.shoppingCartDao().delete(book)
            }
            getData()
        }
    }

    fun getData() {
        // On failure the list becomes empty, but both totals keep their last values.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            _books.postValue(emptyList())
        }) {
            // The DAO result is treated as nullable; when it is null nothing is posted, and the
            // previous list and totals remain.
            val books = withContext(Dispatchers.IO) {
                database.shoppingCartDao().getData()
            }
            // Totals only cover the books that are currently checked
            books?.apply {
                _books.postValue(this)
            }?.filter {
                it.isChecked
            }?.sumBy {
                // For example, checked books priced 10 with quantity 2 and 5 with quantity 1 give
                // 25; unchecked books add nothing.
                it.price * it.quantity
            }?.apply {
                totalPrice.postValue(this)
            }

            books?.filter {
                it.isChecked
            }?.sumBy {
                // With the same two checked books this gives 3.
                it.quantity
            }?.apply {
                totalCount.postValue(this)
            }

        }
    }

    fun save(book: Book) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            withContext(Dispatchers.IO) {
                database.shoppingCartDao().insert(book)
            }
            getData()
        }
    }

    fun update(vararg book: Book) {
        // Failures here are logged rather than swallowed.
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> AppLogger.e(e) }) {
            withContext(Dispatchers.IO) {
                database.shoppingCartDao().update(*book)
            }
        }
    }

}
