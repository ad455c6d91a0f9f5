/*
 * Room read queries for lessons, questions and their model answers, each returning LiveData so
 * observers get fresh results when the queried tables change. Lesson lookups filter LessonEntity
 * by l_type, question lists split QuestionEntity by q_categoryId, and the three detail queries
 * join one question to its graph, letter or graph-model rows by question id.
 */
package com.garviria.ielts_writing.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.garviria.ielts_writing.data.model.AcademicModel
import com.garviria.ielts_writing.data.model.Detail2Model
import com.garviria.ielts_writing.data.model.DetailGModel
import com.garviria.ielts_writing.data.model.DetailModel
import com.garviria.ielts_writing.data.model.GeneralModel
import com.garviria.ielts_writing.data.model.LessonsModel
import com.garviria.ielts_writing.data.model.Task2Model

@Dao
interface TaskDao {
    @Query("Select * from LessonEntity where l_type = :type")
    fun getLessonGeneral(type: String?): LiveData<List<LessonsModel>>
    /**
     * Paired with getLessonTask2: ids above 12 go here and ids up to 12 go there, so for one
     * category the two lists never overlap.
     */
    @Query("Select * from LessonEntity where l_type = :category and l_id > 12")
    fun getLessonAcademic(category: Int): LiveData<List<LessonsModel>>
    @Query("Select * from LessonEntity where l_type = :category and l_id <= 12")
    fun getLessonTask2(category: Int): LiveData<List<LessonsModel>>
    @Query("Select * from GraphEntity where gs_type = 'General' ORDER BY gs_category DESC")
    fun getGeneral(): LiveData<List<GeneralModel>>
    @Query("Select * from QuestionEntity where q_categoryId = 1")
    fun getAcademic(): LiveData<List<AcademicModel>>
    @Query("Select * from QuestionEntity where q_categoryId = 2")
    fun getTask2(): LiveData<List<Task2Model>>
    /**
     * Only a question that has both a GraphEntity row and a matching GraphModEntity row yields a
     * result; when several rows match, the single-object return keeps the first.
     */
    @Query(
        "SELECT q.q_contentText, " +
                "n.g_modId," +
                "m.gm_id, m.gm_correct from QuestionEntity as q " +
                "INNER JOIN GraphEntity as n on n.g_questionId = q.q_id " +
                "INNER JOIN GraphModEntity as m on m.gm_id = n.g_modId " +
                "WHERE q.q_id = :id"
    )
    fun getDetail(id: Int): LiveData<DetailModel?>
    /**
     * Sorting by ls_category descending makes the one returned row the letter with the highest
     * category.
     */
    @Query(
        "SELECT q.q_contentText, " +
                "l.ls_model_text " +
                "from letterentity as l " +
                "INNER JOIN QuestionEntity as q on q.q_id = l.ls_questionId " +
                "WHERE q.q_id = :id " +
                "ORDER BY ls_category DESC"
    )
    fun getDetail2(id: Int): LiveData<Detail2Model>
    /**
     * Emits null when no GraphEntity row refers to the question.
     */
    @Query(
        "SELECT g.gs_model_text, " +
                " q.q_contentText " +
                "FROM GraphEntity as g " +
                "INNER JOIN QuestionEntity as q on q.q_id = g.gs_questionId " +
                "WHERE q.q_id = :id"
    )
    fun getDetailG(id: Int): LiveData<DetailGModel?>
}
