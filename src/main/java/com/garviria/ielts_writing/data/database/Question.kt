/*
 * Plain record of a question holding text and image content; every field is nullable and none has
 * a default.
 */
package com.garviria.ielts_writing.data.database

data class Question(
    val q_id :Int?,
    val q_categoryId :Int?,
    val q_type :Int?,
    val q_recent :Int?,
    val q_contentText :String?,
    val q_contentImage :String?,
    val q_modelId :Int?,
)
