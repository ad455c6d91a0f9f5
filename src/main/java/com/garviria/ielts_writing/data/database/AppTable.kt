/*
 * A Room entity for the app table, keyed by a string id; the other columns may be null.
 */
package com.garviria.ielts_writing.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app")
data class AppTable(
    @PrimaryKey
    val id: String,
    val name: String?,
    val image: String?,
    val sub: String?
)
