/*
 * Hands the sample screens LiveData lists from a SampleRepository over DatabaseSample. Its Factory
 * lets ViewModelProvider build it with the Application it needs.
 */
package com.garviria.ielts_writing.ui.sample

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garviria.ielts_writing.data.database.DatabaseSample
import com.garviria.ielts_writing.data.model.WritingSampleModel
import com.garviria.ielts_writing.data.repository.SampleRepository

class SampleViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository per view model, used by both getters.
     */
    private val sampleRepository = SampleRepository(DatabaseSample.getDatabase(application))

    fun getWritingSample(): LiveData<List<WritingSampleModel>> {
        return sampleRepository.getWritingSample()
    }

    fun getAllFav(): LiveData<List<WritingSampleModel>> {
        return sampleRepository.getAllFav()
    }

    class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // True for SampleViewModel or a supertype of it. Any other requested class ends in the
            // IllegalArgumentException below.
            if (modelClass.isAssignableFrom(SampleViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SampleViewModel(app) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
