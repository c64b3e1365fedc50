/*
 * Room DAO for one stored record per album id; insert uses REPLACE, so a record that conflicts on
 * its key overwrites the stored one.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrozo.bean.AlbumRecord

/** The course last played in each album. */
@Dao
interface AlbumRecordDao {
    /**
     * Returns null when the album has no record yet.
     */
    @Query("SELECT * FROM albumRecord WHERE albumId = :albumId")
    fun query(albumId: String): AlbumRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: AlbumRecord)
}
