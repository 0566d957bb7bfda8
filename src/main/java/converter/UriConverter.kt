/*
 * Lets Room turn stored text back into a Uri; null text stays null.
 */
package converter

import android.net.Uri
import androidx.room.TypeConverter

/**
 * Room type converter for the contentUri columns: text in the database, Uri in the rows.
 */
class UriConverter {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromString(value: String?): Uri? = value?.let { Uri.parse(it) }
    }
}
