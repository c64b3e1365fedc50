package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.lanrozo.bean.interpretBook.InterperBookDetails

/** Stores the teaching video last played in a book as one JSON column. */
class TeachVideoConverters {
    @TypeConverter
    fun fromVideo(video: InterperBookDetails.TeachVideo): String = Gson().toJson(video)

    /**
     * JSON that Gson cannot parse throws JsonSyntaxException while the row is read. Renaming a
     * TeachVideo field leaves stored values unread for that field.
     */
    @TypeConverter
    fun toVideo(json: String): InterperBookDetails.TeachVideo =
        Gson().fromJson(json, InterperBookDetails.TeachVideo::class.java)
}
