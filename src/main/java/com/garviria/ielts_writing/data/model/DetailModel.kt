/*
 * Five nullable strings, with content text and content image as separate fields.
 */
package com.garviria.ielts_writing.data.model

data class DetailModel(
    val gs_model_text: String?,
    val gs_comment: String?,
    val q_contentText: String?,
    val q_contentImage: String?,
    val gs_type: String?
)
