/*
 * Gives the sample screen one writing sample and lets it add or remove that sample as a favourite,
 * all through a SampleRepository built on the sample database. Reads come back as LiveData from
 * the repository. The two writes run as coroutines in viewModelScope, so they are cancelled if the
 * ViewModel is cleared before they finish.
 */
package com.garviria.ielts_writing.ui.detail_sample

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garviria.ielts_writing.data.database.DatabaseSample
import com.garviria.ielts_writing.data.model.WritingSampleModel
import com.garviria.ielts_writing.data.repository.SampleRepository
import kotlinx.coroutines.launch

/** One writing sample and its favourite flag. */
class DetailSampleViewModel(application: Application) : AndroidViewModel(application) {

    private val sampleRepository = SampleRepository(DatabaseSample.getDatabase(application))

    fun getDetailSample(id: Int): LiveData<WritingSampleModel> {
        return sampleRepository.getSampleDetail(id)
    }

    fun insertFav(id: Int) {
        viewModelScope.launch {
            sampleRepository.insertFavourite(id)
        }
    }

    fun deleteFav(id: Int) {
        viewModelScope.launch {
            sampleRepository.deleteFavourite(id)
        }
    }

    class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this class or a supertype of it is accepted; any other requested class falls
            // through to the exception.
            if (modelClass.isAssignableFrom(DetailSampleViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DetailSampleViewModel(app) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
