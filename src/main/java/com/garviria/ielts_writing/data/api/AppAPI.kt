package com.garviria.ielts_writing.data.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

private const val BASE_URL =
    "https://www.dropbox.com/"

/**
 * One shared Retrofit instance; lenient parsing accepts JSON that strict Moshi would reject.
 * Its base URL is a setting: the system property app.base_url, read at first use, points it at
 * another server (a run or a test on this machine).
 */
internal val retrofit: Retrofit by lazy { retrofit(System.getProperty("app.base_url") ?: BASE_URL) }

internal fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder().addConverterFactory(
    MoshiConverterFactory.create(getMoshi()).asLenient())
    .baseUrl(baseUrl).build()

private fun getMoshi(): Moshi {
    // Lets Moshi build adapters for Kotlin classes by reflection.
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    return moshi
}

object AppApi {
    /**
     * The service proxy is built on first access and reused afterwards.
     */
    val appApiService : AppApiService by lazy {
        retrofit.create(AppApiService::class.java)
    }
}
