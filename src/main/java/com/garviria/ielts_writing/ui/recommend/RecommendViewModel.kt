/*
 * Provides the stored list of recommended apps through an AppRepository on the app database, and
 * starts one refresh from the server when it is created. The refresh runs in viewModelScope, so it
 * is cancelled if the ViewModel is cleared first, and any exception it throws is swallowed.
 */
package com.garviria.ielts_writing.ui.recommend

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garviria.ielts_writing.data.database.DatabaseApp
import com.garviria.ielts_writing.data.model.AppModel
import com.garviria.ielts_writing.data.repository.AppRepository
import kotlinx.coroutines.launch

/** The stored recommended apps; creating it refreshes them from the server. */
class RecommendViewModel(application: Application) : AndroidViewModel(application) {

    private val appRepository = AppRepository(DatabaseApp.getDatabase(application))

    init {
        viewModelScope.launch {
            try {
                appRepository.refreshApp()
            } catch (e: Exception) {
                // No server or a bad answer: the stored list stays on screen.
            }
        }
    }

    /**
     * Returns the repository's LiveData, so callers observe it instead of reading a value once.
     */
    fun getAllApp(): LiveData<List<AppModel>> {
        return appRepository.getAllApp("")
    }

    class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts only this class or a supertype of it; anything else throws.
            if (modelClass.isAssignableFrom(RecommendViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return RecommendViewModel(app) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
