/*
 * Plain record of a letter sample, linked to a question through ls_questionId; all fields are
 * nullable.
 */
package com.garviria.ielts_writing.data.database

data class Letter(
    val ls_id: Int?,
    val ls_category: Int?,
    val ls_type: String?,
    val ls_model_text: String?,
    val ls_comment: String?,
    val ls_questionId: Int?,
)
