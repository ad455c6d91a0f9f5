/*
 * Nullable id, type and count, plus isAd defaulting to false.
 */
package com.garviria.ielts_writing.data.model

data class GeneralModel(
    val ls_id: Int?,
    val ls_type: String?,
    val numQuestion: Int?,
    var isAd: Boolean? = false
) {
    /**
     * Sets only isAd; the other fields stay null.
     */
    constructor(isAd: Boolean) : this(null, null, null, isAd)
}
