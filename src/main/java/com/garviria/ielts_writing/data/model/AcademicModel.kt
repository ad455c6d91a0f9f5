/*
 * Nullable row fields with an isAd flag that defaults to false.
 */
package com.garviria.ielts_writing.data.model

data class AcademicModel(
    val gs_id: Int?,
    val gs_category: Int?,
    val gs_type: String?,
    val numQuestion: Int?,
    var isAd: Boolean? = false
) {
    /**
     * Sets only isAd and leaves every other field null.
     */
    constructor(isAd: Boolean) : this(null, null, null, null, isAd)
}
