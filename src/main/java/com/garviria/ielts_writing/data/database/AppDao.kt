package com.garviria.ielts_writing.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garviria.ielts_writing.data.model.AppModel

@Dao
interface AppDao {
    /**
     * A row with an existing id is replaced, so reinserting a fetched list refreshes it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(app: List<AppTable>)

    /**
     * Every app but the one with this id. The LiveData re-queries whenever the app table changes.
     */
    @Query("SELECT * FROM app WHERE id != :id")
    fun getAllApp(id: String): LiveData<List<AppModel>>
}
