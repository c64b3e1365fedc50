/*
 * Room DAO keyed by album id; insert replaces the stored record when the new one conflicts on its
 * key, keeping one per album.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrozo.bean.AlbumRecordTeach

/** The teaching video last played in each interpretation book. */
@Dao
interface AlbumRecordTeachDao {
    /**
     * Returns null when no video of this album has been recorded.
     */
    @Query("SELECT * FROM albumRecordTeach WHERE albumId = :albumId")
    fun queryByAlbumId(albumId: String): AlbumRecordTeach?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: AlbumRecordTeach)
}
