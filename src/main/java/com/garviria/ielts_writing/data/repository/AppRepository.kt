/*
 * Serves the app list from the local database as LiveData; refreshApp fetches the list from AppApi
 * and stores it through asDatabase.
 */
package com.garviria.ielts_writing.data.repository

import androidx.lifecycle.LiveData

import com.garviria.ielts_writing.data.api.AppApi
import com.garviria.ielts_writing.data.database.AppTable
import com.garviria.ielts_writing.data.database.DatabaseApp
import com.garviria.ielts_writing.data.model.AppModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppRepository(private val database: DatabaseApp) {

    fun getAllApp(id:String): LiveData<List<AppModel>> {
        return database.appDao.getAllApp(id)
    }


    suspend fun refreshApp(){
        // Runs both the network call and the insert on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO){
            val appList= AppApi.appApiService.getListApp()
            database.appDao.insertAll(appList.asDatabase())

        }
    }
}

fun List<AppModel>.asDatabase():List<AppTable>{
    return map {
        AppTable(
            id= it.id!!,
            name = it.name,
            image = it.image,
            sub = it.sub
        )
    }
}
