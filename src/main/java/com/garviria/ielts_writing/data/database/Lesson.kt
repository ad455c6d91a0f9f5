/*
 * Plain record of a lesson with text, image and source content; any field, including the id, may
 * be null.
 */
package com.garviria.ielts_writing.data.database

data class Lesson(
    val l_id :Int?,
    val l_title :String? ,
    val l_type :Int? ,
    val l_contentText :String? ,
    val l_contentImage :String? ,
    val l_source :String? ,
    val l_modId :Int? ,
)
