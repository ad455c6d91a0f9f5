/*
 * A Room database for writing samples, built once per process and shared through getDatabase. When
 * it is first created, Room fills it from the packaged asset file database/speaking_sample.db. The
 * volatile field, checked inside a synchronized block, means that racing threads build only one
 * instance, using the application context.
 */
package com.garviria.ielts_writing.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [WritingSample::class], version = 2)
abstract class DatabaseSample : RoomDatabase() {
    abstract val sampleDao: SampleDao

    companion object {
        @Volatile
        private var INSTANCE: DatabaseSample? = null

        fun getDatabase(context: Context): DatabaseSample {
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        DatabaseSample::class.java,
                        "databaseSample"
                    )
                        .createFromAsset("database/speaking_sample.db")
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
