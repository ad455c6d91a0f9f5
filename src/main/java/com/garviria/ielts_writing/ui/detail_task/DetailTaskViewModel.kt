/*
 * Holds the state of a question's detail screen. It loads the question's details in one of three
 * shapes, reads and changes its bookmark, and keeps the page's section index and the last word
 * chosen for translation. Loads and the bookmark check are LiveData taken straight from a
 * TaskRepository built on the task and favourite databases. Bookmark changes run as coroutines in
 * viewModelScope.
 */
package com.garviria.ielts_writing.ui.detail_task

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garviria.ielts_writing.data.database.DatabaseTask
import com.garviria.ielts_writing.data.database.Favourite
import com.garviria.ielts_writing.data.database.FavouriteDatabase
import com.garviria.ielts_writing.data.model.Detail2Model
import com.garviria.ielts_writing.data.model.DetailGModel
import com.garviria.ielts_writing.data.model.DetailModel
import com.garviria.ielts_writing.data.repository.TaskRepository
import kotlinx.coroutines.launch

/**
 * A question's details (letter, graph or essay), its bookmark, the page's section index and the
 * last word selected for translation.
 */
class DetailTaskViewModel(application: Application) : AndroidViewModel(application) {

    private val taskRepository = TaskRepository(
        DatabaseTask.getDatabase(application),
        FavouriteDatabase.getDatabase(application)
    )

    /**
     * Holds no value until setIndex is first called, so observers receive nothing before then.
     */
    private val _index = MutableLiveData<Int>()
    val index: LiveData<Int> = _index

    fun setIndex(index: Int) {
        // Assigning value directly means setIndex and setWord must be called on the main thread.
        _index.value = index
    }

    /**
     * Unlike the index, this starts with a value, so its observers are called as soon as they
     * begin observing.
     */
    private val _word = MutableLiveData("")
    val word: LiveData<String> = _word

    fun setWord(word: String) {
        _word.value = word
    }

    fun getDetailG(id: Int): LiveData<DetailGModel?> {
        return taskRepository.getDetailG(id)
    }

    fun getDetail(id: Int): LiveData<DetailModel?> {
        return taskRepository.getDetail(id)
    }

    fun getDetail2(id: Int): LiveData<Detail2Model> {
        return taskRepository.getDetail2(id)
    }

    fun checkFav(no: Int): LiveData<Favourite> {
        return taskRepository.checkFav(no)
    }

    fun insertFav(no: Int) {
        viewModelScope.launch {
            taskRepository.insertFavourite(no)
        }
    }

    fun deleteFav(no: Int) {
        viewModelScope.launch {
            taskRepository.deleteFavourite(no)
        }
    }

    class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DetailTaskViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DetailTaskViewModel(app) as T
            }
            // Reached for any requested class that this ViewModel cannot be assigned to.
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
