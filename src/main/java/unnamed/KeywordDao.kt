/*
 * Room DAO over the searchRecord table: reads all records, adds or replaces one, deletes one, or
 * empties the table.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrozo.bean.KeywordRecord

/** The search history: one row per keyword. */
@Dao
interface KeywordDao {
    @Query("SELECT * FROM searchRecord")
    fun getData(): List<KeywordRecord>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecord(record: KeywordRecord)

    /**
     * Room matches the row to delete by the record's primary key.
     */
    @Delete
    fun deleteRecord(record: KeywordRecord)

    @Query("DELETE FROM searchRecord")
    fun clearAll()
}
