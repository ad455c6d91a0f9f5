/*
 * Reads essay tasks, lessons and details from DatabaseTask and keeps a separate favourite list in
 * FavouriteDatabase. Every read returns LiveData straight from a DAO; favourite writes are suspend
 * functions that wrap the given number in a Favourite and run the DAO call on the IO dispatcher.
 * The two databases are independent, so favourites are keyed only by the number passed in.
 */
package com.garviria.ielts_writing.data.repository

import androidx.lifecycle.LiveData

import com.garviria.ielts_writing.data.database.DatabaseTask
import com.garviria.ielts_writing.data.database.Favourite
import com.garviria.ielts_writing.data.database.FavouriteDatabase
import com.garviria.ielts_writing.data.model.AcademicModel
import com.garviria.ielts_writing.data.model.Detail2Model
import com.garviria.ielts_writing.data.model.DetailGModel
import com.garviria.ielts_writing.data.model.DetailModel
import com.garviria.ielts_writing.data.model.GeneralModel
import com.garviria.ielts_writing.data.model.LessonsModel
import com.garviria.ielts_writing.data.model.Task2Model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskRepository(private val database:DatabaseTask,private val favouriteDatabase: FavouriteDatabase){
    fun getAcademic():LiveData<List<AcademicModel>>{
       return database.taskDao.getAcademic()
    }

    fun getGeneral():LiveData<List<GeneralModel>>{
        return database.taskDao.getGeneral()
    }

    fun getTask2():LiveData<List<Task2Model>>{
        return database.taskDao.getTask2()
    }

    /**
     * Despite the general name, this reads academic lessons through getLessonAcademic by category.
     */
    fun getLesson(category:Int) :LiveData<List<LessonsModel>>{
        return database.taskDao.getLessonAcademic(category)
    }

    fun getLessonTask2(category: Int):LiveData<List<LessonsModel>>{
        return database.taskDao.getLessonTask2(category)
    }

    fun getLessonG(type:String):LiveData<List<LessonsModel>>{
        return database.taskDao.getLessonGeneral(type)
    }


    /**
     * The LiveData value can be null, so observers must handle a missing detail; getDetail2 is not
     * typed nullable.
     */
    fun getDetailG(id:Int):LiveData<DetailGModel?>{
        return database.taskDao.getDetailG(id)
    }

    fun getDetail(id:Int):LiveData<DetailModel?>{
        return database.taskDao.getDetail(id)
    }

    fun getDetail2(id:Int):LiveData<Detail2Model>{
        return database.taskDao.getDetail2(id)
    }

    ////fav operation

    fun checkFav(no: Int): LiveData<Favourite> {
        return favouriteDatabase.favouriteDao.checkFav(no)
    }

    suspend fun insertFavourite(no: Int){
        val favourite=Favourite(
            No = no
        )
        withContext(Dispatchers.IO){
            favouriteDatabase.favouriteDao.insertFav(favourite)
        }
    }

    /**
     * Deletes using a freshly built Favourite holding only this number, mirroring insertFavourite.
     */
    suspend fun deleteFavourite(no: Int){
        val favourite=Favourite(
            No = no
        )
        withContext(Dispatchers.IO){
            favouriteDatabase.favouriteDao.delete(favourite)
        }
    }



}
