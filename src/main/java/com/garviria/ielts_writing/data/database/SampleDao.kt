/*
 * Room queries over WritingSampleEntity: the reads return LiveData that emits again whenever the
 * table changes, and the two update calls set the favorite column to 1 or 0 for one id.
 */
package com.garviria.ielts_writing.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.garviria.ielts_writing.data.model.WritingSampleModel

@Dao
interface SampleDao {
    @Query("Select * from WritingSampleEntity where type = 0")
    fun getWritingSample(): LiveData<List<WritingSampleModel>>
    @Query("Select * from WritingSampleEntity where id = :id")
    fun getSampleDetail(id: Int): LiveData<WritingSampleModel>
    /**
     * Runs synchronously; an id with no row changes nothing, and observers of getAllFav see the
     * new list afterwards.
     */
    @Query("UPDATE writingsampleentity SET favorite = 1 where id = :id")
    fun insertFavSample(id: Int)
    @Query("UPDATE WritingSampleEntity SET favorite = 0 where id = :id")
    fun deleteFavSample(id: Int)
    @Query("SELECT * FROM writingsampleentity WHERE favorite = 1")
    fun getAllFav(): LiveData<List<WritingSampleModel>>
}
