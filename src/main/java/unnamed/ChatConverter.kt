package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrozo.bean.live.ChatEntity

/** Stores a room's chat list as one JSON column. */
class ChatConverter {
    /**
     * Both parameters are non-null, so this column must never hold null.
     */
    @TypeConverter
    fun fromChat(chat: MutableList<ChatEntity>): String = Gson().toJson(chat)

    @TypeConverter
    fun toChat(json: String): MutableList<ChatEntity> =
        Gson().fromJson(json, object : TypeToken<MutableList<ChatEntity>>() {}.type)
}
