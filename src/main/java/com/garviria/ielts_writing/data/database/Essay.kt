/*
 * A plain data holder for one essay record; every field is nullable.
 */
package com.garviria.ielts_writing.data.database

data class Essay(
    val es_id: Int?,
    val es_category: Int?,
    val es_type: String?,
    val es_model_text: String?,
    val es_comment: String?,
    val es_questionId: Int?,
)
