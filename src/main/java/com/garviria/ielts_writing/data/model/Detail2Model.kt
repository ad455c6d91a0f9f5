/*
 * Five nullable fields: three texts, a type string and an integer category.
 */
package com.garviria.ielts_writing.data.model

data class Detail2Model(
    val es_model_text: String?,
    val es_comment: String?,
    val q_contentText: String?,
    val es_type: String?,
    val es_category: Int?
)
