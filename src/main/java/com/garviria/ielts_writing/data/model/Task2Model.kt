/*
 * Holds a Task 2 row that can also act as a placeholder flagged by isAd.
 */
package com.garviria.ielts_writing.data.model

data class Task2Model(
    val es_id:Int?,
    val es_category:Int?,
    val es_type:String?,
    val numQuestion:Int?,
    var isAd:Boolean ?= false
)
{
    /**
     * Leaves all four data fields null and sets only isAd.
     */
    constructor(isAd:Boolean):this(null,
        null,
        null,
        null,
        isAd)
}
