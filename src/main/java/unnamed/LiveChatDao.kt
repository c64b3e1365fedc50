package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrozo.bean.LiveChatData

/** The chat kept for a live room, one row per room. */
@Dao
interface LiveChatDao {
    /**
     * With REPLACE on insert, a room's row is overwritten, never duplicated.
     */
    @Query("SELECT * FROM liveChat")
    fun getData(): List<LiveChatData>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: LiveChatData)

    /**
     * Deletes the chat of every room.
     */
    @Query("DELETE FROM liveChat")
    fun clear()
}
