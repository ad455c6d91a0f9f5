/*
 * Exposes writing samples and their favorite state from DatabaseSample, passing reads straight
 * through to sampleDao as LiveData and running favorite changes as suspend calls on the IO
 * dispatcher.
 */
package com.garviria.ielts_writing.data.repository

import androidx.lifecycle.LiveData

import com.garviria.ielts_writing.data.database.DatabaseSample
import com.garviria.ielts_writing.data.model.WritingSampleModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SampleRepository(private val database:DatabaseSample) {

    fun getWritingSample():LiveData<List<WritingSampleModel>>{
        return database.sampleDao.getWritingSample()
    }

    fun getSampleDetail(id:Int): LiveData<WritingSampleModel>{
        return database.sampleDao.getSampleDetail(id)
    }

    fun getAllFav():LiveData<List<WritingSampleModel>>{
        return database.sampleDao.getAllFav()
    }

    /**
     * Switches to the IO dispatcher so the DAO write never runs on the caller's thread;
     * insertFavSample takes only the id.
     */
    suspend fun insertFavourite(id: Int){
        withContext(Dispatchers.IO){
            database.sampleDao.insertFavSample(id)
        }
    }

    suspend fun deleteFavourite(id: Int){
        withContext(Dispatchers.IO){
            database.sampleDao.deleteFavSample(id)
        }
    }
}
