/*
 * Pairs a word with its translation; either side may be null.
 */
package com.garviria.ielts_writing.data.model

data class TranslationModel(
    val word: String?,
    val translation: String?,
)
