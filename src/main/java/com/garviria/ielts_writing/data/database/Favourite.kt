/*
 * A Room entity for the fav table, keyed by its single column No.
 */
package com.garviria.ielts_writing.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fav")
data class Favourite(
    @PrimaryKey
    val No: Int?
)
