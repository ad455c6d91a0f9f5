/*
 * A Room DAO that adds, removes and looks up favourites by No. Inserting an existing No replaces
 * that row, and the LiveData from checkFav holds null when no row matches.
 */
package com.garviria.ielts_writing.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FavouriteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFav(favourite: Favourite)

    @Delete
    fun delete(favourite: Favourite)

    @Query("SELECT * FROM fav WHERE `No` == :id")
    fun checkFav(id: Int): LiveData<Favourite>
}
