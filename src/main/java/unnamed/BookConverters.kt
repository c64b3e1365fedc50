/*
 * These are Room type converters that turn a book's string list and its BookImageDesc list into
 * JSON strings and back with Gson. Null passes through as null in both directions.
 */
package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrozo.bean.book.BookImageDesc

/** Stores a book's picture lists as JSON columns of the shopping cart. */
@JvmSuppressWildcards
class BookConverters {
    @TypeConverter
    fun fromImages(images: List<String>?): String? = images?.let { Gson().toJson(it) }

    @TypeConverter
    fun toImages(json: String?): List<String>? =
        json?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun fromImageDesc(desc: List<BookImageDesc>?): String? = desc?.let { Gson().toJson(it) }

    /**
     * The anonymous TypeToken keeps the generic element type, so Gson builds BookImageDesc objects
     * instead of plain maps.
     */
    @TypeConverter
    fun toImageDesc(json: String?): List<BookImageDesc>? =
        json?.let { Gson().fromJson(it, object : TypeToken<List<BookImageDesc>>() {}.type) }
}
