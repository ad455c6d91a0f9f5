package com.garviria.ielts_writing.data.api

import com.garviria.ielts_writing.data.model.TranslationModel
import retrofit2.http.GET
import retrofit2.http.Query

/** The stand-in translation server of stubs/, on this machine, unless the setting says otherwise. */
private const val TRANSLATE_URL = "http://localhost:8089/"

interface TranslateApiService {
    /**
     * The word in the language lang (a code such as "fr"). A word the service doesn't know is an
     * HTTP error.
     */
    @GET("translate")
    suspend fun translate(@Query("word") word: String, @Query("lang") lang: String): TranslationModel
}

object TranslateApi {
    /**
     * Its base URL is a setting: the system property translate.base_url, read at first use.
     */
    val translateApiService: TranslateApiService by lazy {
        retrofit(System.getProperty("translate.base_url") ?: TRANSLATE_URL)
            .create(TranslateApiService::class.java)
    }
}
