/*
 * Room generates the SQL for these calls on the Book table; update and delete find rows by primary
 * key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrozo.bean.book.Book

/** The books in the shopping cart. */
@Dao
interface ShoppingCartDao {
    @Query("SELECT * FROM Book")
    fun getData(): List<Book>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(book: Book)

    /**
     * Rows whose key is not in the table are skipped.
     */
    @Update
    fun update(vararg book: Book)

    @Delete
    fun delete(book: Book)
}
