/*
 * Gives lesson screens their lesson lists and favourite state by passing each call through to a
 * TaskRepository built from the task database and the favourite database of the application. Reads
 * return the repository's LiveData unchanged, so callers observe it for results. Favourite writes
 * run as coroutines in viewModelScope, so they are cancelled if the ViewModel is cleared first.
 * The nested Factory lets ViewModelProvider build this class with the Application it needs.
 */
package com.garviria.ielts_writing.ui.writing_task1_sub

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garviria.ielts_writing.data.database.DatabaseTask
import com.garviria.ielts_writing.data.database.Favourite
import com.garviria.ielts_writing.data.database.FavouriteDatabase
import com.garviria.ielts_writing.data.model.LessonsModel
import com.garviria.ielts_writing.data.repository.TaskRepository
import kotlinx.coroutines.launch

class LessonsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository is built per ViewModel instance and lives as long as that instance.
     */
    private val taskRepository = TaskRepository(
        DatabaseTask.getDatabase(application),
        FavouriteDatabase.getDatabase(application)
    )

    fun getLesson(category: Int): LiveData<List<LessonsModel>> {
        return taskRepository.getLesson(category)
    }

    fun getLessonG(type: String): LiveData<List<LessonsModel>> {
        return taskRepository.getLessonG(type)
    }

    fun getLessonTask2(category: Int): LiveData<List<LessonsModel>> = taskRepository.getLessonTask2(category)

    fun insertFav(no:Int) {
        // Returns at once; the insert finishes later on the coroutine, so a caller cannot assume
        // the favourite exists right after this call.
        viewModelScope.launch {
            taskRepository.insertFavourite(no)
        }
    }

    fun deleteFav(no: Int) {
        viewModelScope.launch {
            taskRepository.deleteFavourite(no)
        }
    }
    fun checkFav(no: Int): LiveData<Favourite> {
        return taskRepository.checkFav(no)
    }

    /**
     * Factory for constructing LessonsViewModel with parameters
     */
    class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts LessonsViewModel or any of its supertypes; every other requested class ends
            // in the exception below.
            if (modelClass.isAssignableFrom(LessonsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return LessonsViewModel(app) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
