/*
 * Holds the fragment's section index and a word as LiveData, and exposes the academic and general
 * lists from a TaskRepository built in init from the task and favourite databases. The Factory
 * lets ViewModelProvider pass the Application to the constructor.
 */
package com.garviria.ielts_writing.ui.writing_task1

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garviria.ielts_writing.data.database.DatabaseTask
import com.garviria.ielts_writing.data.database.FavouriteDatabase
import com.garviria.ielts_writing.data.model.AcademicModel
import com.garviria.ielts_writing.data.model.GeneralModel
import com.garviria.ielts_writing.data.repository.TaskRepository

class WritingTask1ViewModel (application: Application) :
    AndroidViewModel(application) {
    private val taskRepository: TaskRepository
    /**
     * Starts with no value, so index observers receive nothing until setIndex is called.
     */
    private val _index = MutableLiveData<Int>()
    val index: LiveData<Int> = _index

    fun setIndex(index:Int){
        _index.value = index
    }

    private val _word = MutableLiveData("")
    val word :LiveData<String> = _word

    fun setWord(word:String){
        _word.value = word
    }

    /**
     * Has no backing field, so each read calls getAcademic() again; general works the same way.
     */
    val academic: LiveData<List<AcademicModel>>
        get() = taskRepository.getAcademic()

    val general: LiveData<List<GeneralModel>>
        get() = taskRepository.getGeneral()

    init {
        val taskDatabase =
            DatabaseTask.getDatabase(application)
        val favouriteDatabase =
            FavouriteDatabase.getDatabase(application)
        taskRepository = TaskRepository(taskDatabase,favouriteDatabase)

    }

    class Factory(val app: Application) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass : Class<T>): T {
            // Accepts WritingTask1ViewModel or any supertype of it, and any other class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(WritingTask1ViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return WritingTask1ViewModel(app) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
