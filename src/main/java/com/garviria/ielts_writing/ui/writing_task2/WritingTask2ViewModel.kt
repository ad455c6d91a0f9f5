/*
 * Supplies the Task 2 fragment with its essay-type list as LiveData from a TaskRepository built
 * over the task and favourite databases of the application. The nested Factory lets
 * ViewModelProvider create it with the Application its constructor needs.
 */
package com.garviria.ielts_writing.ui.writing_task2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garviria.ielts_writing.data.database.DatabaseTask
import com.garviria.ielts_writing.data.database.FavouriteDatabase
import com.garviria.ielts_writing.data.model.Task2Model
import com.garviria.ielts_writing.data.repository.TaskRepository

class WritingTask2ViewModel(application: Application) : AndroidViewModel(application) {

    private val taskRepository = TaskRepository(
        DatabaseTask.getDatabase(application),
        FavouriteDatabase.getDatabase(application)
    )

    /**
     * Returns the repository's LiveData directly; nothing is cached or transformed here.
     */
    fun getTask2(): LiveData<List<Task2Model>> {
        return taskRepository.getTask2()
    }

    /**
     * Factory for constructing WritingTask2ViewModel with parameters
     */
    class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts WritingTask2ViewModel or its supertypes; any other class reaches the
            // exception below.
            if (modelClass.isAssignableFrom(WritingTask2ViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return WritingTask2ViewModel(app) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
