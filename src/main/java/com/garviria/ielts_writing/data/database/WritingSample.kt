/*
 * Plain record of a writing sample, with favorite and type kept as nullable integers.
 */
package com.garviria.ielts_writing.data.database

data class WritingSample(
    val id :Int?,
    val title :String?,
    val desc :String?,
    val content :String?,
    val favorite :Int?,
    val type: Int?,
)
