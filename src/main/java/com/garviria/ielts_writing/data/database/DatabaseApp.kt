/*
 * A Room database holding the app table, opened once per process through getDatabase. The instance
 * is cached in a volatile field and created inside a synchronized block, so concurrent first
 * callers get the same object. It is built from the application context, and a schema version
 * change drops and rebuilds the tables instead of migrating them.
 */
package com.garviria.ielts_writing.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [AppTable::class], version = 1, exportSchema = false)
abstract class DatabaseApp : RoomDatabase() {
    abstract val appDao: AppDao

    companion object {
        @Volatile
        private var INSTANCE: DatabaseApp? = null

        fun getDatabase(context: Context): DatabaseApp {
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        DatabaseApp::class.java,
                        "DatabaseApp"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
