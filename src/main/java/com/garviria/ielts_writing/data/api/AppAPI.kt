package com.garviria.ielts_writing.data.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

private const val BASE_URL =
    "https://www.dropbox.com/"

/**
 * One shared Retrofit instance; lenient parsing accepts JSON that strict Moshi would reject.
 */
internal val retrofit: Retrofit = Retrofit.Builder().addConverterFactory(
    MoshiConverterFactory.create(getMoshi()).asLenient())
    .baseUrl(BASE_URL).build()

private fun getMoshi(): Moshi {
    // Lets Moshi build adapters for Kotlin classes by reflection.
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    return moshi
}
