package com.garviria.ielts_writing.data.api

object AppApi {
    /**
     * The service proxy is built on first access and reused afterwards.
     */
    val appApiService : AppApiService by lazy {
        retrofit.create(AppApiService::class.java)
    }
}
