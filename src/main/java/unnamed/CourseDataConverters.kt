package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.lanrozo.bean.CourseData

/** Stores the course last played in an album as one JSON column. */
class CourseDataConverters {
    @TypeConverter
    fun fromCourse(course: CourseData): String = Gson().toJson(course)

    /**
     * Non-null: the column must always hold a course's JSON.
     */
    @TypeConverter
    fun toCourse(json: String): CourseData = Gson().fromJson(json, CourseData::class.java)
}
