/*
 * Plain record of a graph sample, tying model text and an image to a question id; all fields are
 * nullable.
 */
package com.garviria.ielts_writing.data.database

data class Graph(
    val gs_id :Int?,
    val gs_category :Int?,
    val gs_type :String?,
    val gs_model_text :String?,
    val gs_comment :String?,
    val gs_questionId :Int?,
    val gs_image :String?,
)
