/*
 * A Room database for the Graph, Letter, Essay and Question tables, built once per process and
 * shared through getDatabase. When it is first created, Room copies its starting data from the
 * packaged asset database/ielts_writing.db. The volatile cache, checked under a synchronized
 * block, stops concurrent first calls from building two instances.
 */
package com.garviria.ielts_writing.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Graph::class, Letter::class, Essay::class, Question::class], version = 2)
abstract class DatabaseTask : RoomDatabase() {
    abstract val taskDao: TaskDao

    companion object {
        @Volatile
        private var INSTANCE: DatabaseTask? = null

        fun getDatabase(context: Context): DatabaseTask {
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        DatabaseTask::class.java,
                        "databaseTask"
                    )
                        .createFromAsset("database/ielts_writing.db")
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
