/*
 * Holds one writing sample row, with favorite stored as an Int rather than a Boolean.
 */
package com.garviria.ielts_writing.data.model

data class WritingSampleModel(
    val id:Int?,
    val title:String?,
    val desc:String?,
    val content:String?,
    val favorite:Int?,
    var isAd:Boolean ?=false
)
{
    /**
     * Builds an isAd placeholder whose five data fields are all null.
     */
    constructor(isAd:Boolean):this(null,
        null,
        null,
        null,
        null,
        isAd)
}
