/*
 * A Retrofit service with one suspending GET that fetches the app list as JSON.
 */
package com.garviria.ielts_writing.data.api

import com.garviria.ielts_writing.data.model.AppModel
import retrofit2.http.GET

interface AppApiService {
    @GET("s/placeholder/app.json?dl=1")
    suspend fun getListApp(): List<AppModel>
}
