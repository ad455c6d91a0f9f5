/*
 * Nullable content text, image, id and category, plus isAd defaulting to false.
 */
package com.garviria.ielts_writing.data.model

data class LessonsModel(
    val q_contentText: String?,
    val q_contentImage: String?,
    val q_id: Int?,
    val es_category: Int?,
    var isAd: Boolean? = false

) {
    /**
     * Sets only isAd; the other fields stay null.
     */
    constructor(isAd: Boolean) : this(null, null, null, null, isAd)
}
