/*
 * Four nullable strings: model text, comment, content text and type.
 */
package com.garviria.ielts_writing.data.model

data class DetailGModel(
    val ls_model_text: String?,
    val ls_comment: String?,
    val q_contentText: String?,
    val ls_type: String?
)
