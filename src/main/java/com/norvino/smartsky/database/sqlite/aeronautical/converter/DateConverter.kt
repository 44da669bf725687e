/*
 * Stores Date values as text by handing both directions to JsonUtils; a null input, or any
 * exception JsonUtils throws, gives null, so unparsable stored text reads back as a null date.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.converter

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.norvino.smartsky.utils.JsonUtils
import java.util.Date

@Keep
object DateConverter {
        @JvmStatic
        @TypeConverter
        fun parseDate(date:String?):Date?{
            return try{
                date?.let { JsonUtils.parseDate(it) }
            }catch(_:Exception){
                null
            }
        }

        @JvmStatic
        @TypeConverter
        fun formatDate(date: Date?):String?{
            return try{
                date?.let { JsonUtils.formatDate(it) }
            }catch(_:Exception){
                null
            }
        }

}
