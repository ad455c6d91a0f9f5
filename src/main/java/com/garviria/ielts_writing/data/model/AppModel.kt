/*
 * Four nullable strings; Moshi generates the JSON adapter from the annotation.
 */
package com.garviria.ielts_writing.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppModel(
    val id: String?,
    val name: String?,
    val image: String?,
    val sub: String?,
)
