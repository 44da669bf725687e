/*
 * Provides one process-wide Room database of users and devices, stored at the path FileUtils gives
 * for the app database. Callers reach it only through getInstance, which builds it on first use.
 * destroyDataBase only drops the cached reference, so the next getInstance call builds a new
 * instance.
 */
package com.norvino.smartsky.database.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.models.user.newapi.Device
import com.norvino.smartsky.models.user.newapi.UserRoomEntity

@Database(entities = [UserRoomEntity::class, Device::class], version = 3)
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase(){

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The outer check skips the lock once an instance exists. The inner check stops a
            // thread that waited on the lock from building a second instance.
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            FileUtils(context).appDatabaseFile.absolutePath
                    )
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return INSTANCE!!
        }

        fun destroyDataBase(){
            INSTANCE = null
        }
    }

    abstract fun userDao(): UserDao
}
