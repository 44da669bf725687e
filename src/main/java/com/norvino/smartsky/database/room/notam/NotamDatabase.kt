/*
 * Holds NOTAM summaries and their NOTAM rows in a separate Room database file that FileUtils
 * locates, built once and shared. The three list converters store enum lists as JSON text, and
 * DateConverter handles dates. Callers go through getInstance. destroyDataBase clears the cached
 * reference so that a later call rebuilds the database.
 */
package com.norvino.smartsky.database.room.notam

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.database.room.AppDatabase
import com.norvino.smartsky.database.room.DateConverter
import com.norvino.smartsky.database.room.notam.converter.NotamPurposeListConverter
import com.norvino.smartsky.database.room.notam.converter.NotamSphereListConverter
import com.norvino.smartsky.database.room.notam.converter.NotamTrafficListConverter
import com.norvino.smartsky.database.room.notam.dao.NotamDao
import com.norvino.smartsky.models.notam.NotamRoomEntity
import com.norvino.smartsky.models.notam.NotamSummaryRoomEntity

@Database(entities = [NotamRoomEntity::class, NotamSummaryRoomEntity::class], version = 1)
@TypeConverters(NotamPurposeListConverter::class, NotamSphereListConverter::class, NotamTrafficListConverter::class, DateConverter::class)
abstract class NotamDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var INSTANCE: NotamDatabase? = null

        fun getInstance(context: Context): NotamDatabase {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    // The elvis re-check inside the block keeps an instance that is already stored
                    // instead of replacing it with a newly built one.
                    INSTANCE = INSTANCE ?: Room.databaseBuilder(
                            context.applicationContext,
                            NotamDatabase::class.java,
                            FileUtils(context).notamDatabaseFile.absolutePath
                    )
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build()
                }
            }
            return INSTANCE!!
        }

        fun destroyDataBase(){
            INSTANCE = null
        }
    }

    /**
     * Room generates the implementation of this DAO, which is the only access to the NOTAM tables
     * declared here.
     */
    abstract fun notamDao(): NotamDao
}
