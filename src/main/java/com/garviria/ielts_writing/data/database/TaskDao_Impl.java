/*
 * Runs fixed read-only SQL queries against the graph_sample, letter_sample and essay_sample
 * tables, joined with question, and returns each result as Room LiveData. Every query method takes
 * the same path: it builds a RoomSQLiteQuery from a fixed SQL string, binds any argument, and
 * gives a Callable to the database's InvalidationTracker, which runs it when the LiveData is
 * observed and again whenever one of the listed tables changes. The Callable reads the Cursor
 * column by position into model objects and closes the Cursor in a finally block. The only state
 * the methods share is the RoomDatabase passed to the constructor.
 */
package com.garviria.ielts_writing.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.garviria.ielts_writing.data.model.AcademicModel;
import com.garviria.ielts_writing.data.model.Detail2Model;
import com.garviria.ielts_writing.data.model.DetailGModel;
import com.garviria.ielts_writing.data.model.DetailModel;
import com.garviria.ielts_writing.data.model.GeneralModel;
import com.garviria.ielts_writing.data.model.LessonsModel;
import com.garviria.ielts_writing.data.model.Task2Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TaskDao on top of one RoomDatabase. Each method returns a new LiveData whose query
 * runs lazily, so calling a method does no database work until the LiveData is observed.
 */
@SuppressWarnings("unchecked")
public final class TaskDao_Impl implements TaskDao {
  /**
   * Database every query runs on; it also supplies the InvalidationTracker that decides when each
   * LiveData re-queries.
   */
  private final RoomDatabase __db;

  public TaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<AcademicModel>> getAcademic() {
    // gs_type is not grouped or aggregated, so SQLite takes it from one row of each gs_category
    // group. For example, three rows with gs_category 1 give one item with category 1 and
    // numQuestion 3.
    final String _sql = "SELECT gs_category, gs_type, Count(gs_category) as numQuestion FROM graph_sample GROUP BY gs_category";
    // The second argument is the number of bind parameters; this query has none. The statement is
    // captured by the Callable and reused each time the LiveData re-queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists every table the SQL reads; a write to any of them invalidates the
    // LiveData and re-runs call(). The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"graph_sample"}, false, new Callable<List<AcademicModel>>() {
      @Override
      public List<AcademicModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount() only sizes the list up front; the loop below still adds one item per row,
          // and an empty table gives an empty list, not null.
          final List<AcademicModel> _result = new ArrayList<AcademicModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AcademicModel _item;
            final Integer _tmpGs_category;
            // Column indexes follow the SELECT order: 0 is gs_category, 1 is gs_type, 2 is
            // numQuestion. The isNull check keeps SQL NULL as a Java null instead of the 0 that
            // getInt would return.
            if (_cursor.isNull(0)) {
              _tmpGs_category = null;
            } else {
              _tmpGs_category = _cursor.getInt(0);
            }
            final String _tmpGs_type;
            if (_cursor.isNull(1)) {
              _tmpGs_type = null;
            } else {
              _tmpGs_type = _cursor.getString(1);
            }
            final Integer _tmpNumQuestion;
            if (_cursor.isNull(2)) {
              _tmpNumQuestion = null;
            } else {
              _tmpNumQuestion = _cursor.getInt(2);
            }
            // The query fills only the middle three constructor arguments; the first and last are
            // always passed as null here.
            _item = new AcademicModel(null,_tmpGs_category,_tmpGs_type,_tmpNumQuestion,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the Cursor even when reading a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled statement back once the Callable is garbage-collected; the statement
        // must stay alive until then because every re-query reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GeneralModel>> getGeneral() {
    // Groups by ls_type but counts ls_category, and COUNT skips NULLs. For example, type rows with
    // categories 1, 2 and NULL give numQuestion 2, not 3.
    final String _sql = "SELECT ls_type, Count(ls_category) as numQuestion FROM letter_sample GROUP BY ls_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"letter_sample"}, false, new Callable<List<GeneralModel>>() {
      @Override
      public List<GeneralModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GeneralModel> _result = new ArrayList<GeneralModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GeneralModel _item;
            final String _tmpLs_type;
            if (_cursor.isNull(0)) {
              _tmpLs_type = null;
            } else {
              _tmpLs_type = _cursor.getString(0);
            }
            final Integer _tmpNumQuestion;
            if (_cursor.isNull(1)) {
              _tmpNumQuestion = null;
            } else {
              _tmpNumQuestion = _cursor.getInt(1);
            }
            // Only the second and third constructor arguments come from the query; the first and
            // fourth are null.
            _item = new GeneralModel(null,_tmpLs_type,_tmpNumQuestion,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LessonsModel>> getLessonAcademic(final int category) {
    // Lists the questions behind one graph category. The inner join drops any graph_sample row
    // whose gs_questionId has no matching question.
    final String _sql = "SELECT q_contentText, q_contentImage, q_id FROM graph_sample INNER JOIN question ON (graph_sample.gs_questionId = question.q_id)  WHERE gs_category=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int category is widened to a long for binding; index 1 is the first and only
    // placeholder.
    _statement.bindLong(_argIndex, category);
    // Both joined tables are listed, so a change to either the sample table or the question table
    // re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"graph_sample","question"}, false, new Callable<List<LessonsModel>>() {
      @Override
      public List<LessonsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LessonsModel> _result = new ArrayList<LessonsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LessonsModel _item;
            final String _tmpQ_contentText;
            if (_cursor.isNull(0)) {
              _tmpQ_contentText = null;
            } else {
              _tmpQ_contentText = _cursor.getString(0);
            }
            final String _tmpQ_contentImage;
            if (_cursor.isNull(1)) {
              _tmpQ_contentImage = null;
            } else {
              _tmpQ_contentImage = _cursor.getString(1);
            }
            final Integer _tmpQ_id;
            if (_cursor.isNull(2)) {
              _tmpQ_id = null;
            } else {
              _tmpQ_id = _cursor.getInt(2);
            }
            // The last two LessonsModel arguments stay null here; only getLessonTask2 fills the
            // fourth one.
            _item = new LessonsModel(_tmpQ_contentText,_tmpQ_contentImage,_tmpQ_id,null,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LessonsModel>> getLessonGeneral(final String type) {
    // Same shape as getLessonAcademic, but letters are chosen by their ls_type text instead of a
    // numeric category.
    final String _sql = "SELECT q_contentText, q_contentImage, q_id FROM letter_sample INNER JOIN question ON (letter_sample.ls_questionId = question.q_id)  WHERE ls_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type is bound as SQL NULL. Because ls_type = NULL is never true in SQL, a null type
    // yields an empty list rather than all rows.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"letter_sample","question"}, false, new Callable<List<LessonsModel>>() {
      @Override
      public List<LessonsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LessonsModel> _result = new ArrayList<LessonsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LessonsModel _item;
            final String _tmpQ_contentText;
            if (_cursor.isNull(0)) {
              _tmpQ_contentText = null;
            } else {
              _tmpQ_contentText = _cursor.getString(0);
            }
            final String _tmpQ_contentImage;
            if (_cursor.isNull(1)) {
              _tmpQ_contentImage = null;
            } else {
              _tmpQ_contentImage = _cursor.getString(1);
            }
            final Integer _tmpQ_id;
            if (_cursor.isNull(2)) {
              _tmpQ_id = null;
            } else {
              _tmpQ_id = _cursor.getInt(2);
            }
            _item = new LessonsModel(_tmpQ_contentText,_tmpQ_contentImage,_tmpQ_id,null,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DetailGModel> getDetailG(final int id) {
    // Looks up one letter sample by its question id, together with the question text.
    final String _sql = "SELECT ls_model_text, ls_comment, q_contentText, ls_type FROM letter_sample INNER JOIN question ON (letter_sample.ls_questionId = question.q_id)  WHERE ls_questionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"letter_sample","question"}, false, new Callable<DetailGModel>() {
      @Override
      public DetailGModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DetailGModel _result;
          // Only the first row is read; if several samples share the question id the rest are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpLs_model_text;
            if (_cursor.isNull(0)) {
              _tmpLs_model_text = null;
            } else {
              _tmpLs_model_text = _cursor.getString(0);
            }
            final String _tmpLs_comment;
            if (_cursor.isNull(1)) {
              _tmpLs_comment = null;
            } else {
              _tmpLs_comment = _cursor.getString(1);
            }
            final String _tmpQ_contentText;
            if (_cursor.isNull(2)) {
              _tmpQ_contentText = null;
            } else {
              _tmpQ_contentText = _cursor.getString(2);
            }
            final String _tmpLs_type;
            if (_cursor.isNull(3)) {
              _tmpLs_type = null;
            } else {
              _tmpLs_type = _cursor.getString(3);
            }
            // The constructor takes the four columns in the same order as the SELECT.
            _result = new DetailGModel(_tmpLs_model_text,_tmpLs_comment,_tmpQ_contentText,_tmpLs_type);
          } else {
            // No matching row yields null, so observers of this LiveData must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DetailModel> getDetail(final int id) {
    // Looks up one graph sample by question id and adds the question image that the letter detail
    // query does not select.
    final String _sql = "SELECT gs_model_text, gs_comment, q_contentText, gs_type, q_contentImage FROM graph_sample INNER JOIN question ON (graph_sample.gs_questionId = question.q_id)  WHERE gs_questionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"graph_sample","question"}, false, new Callable<DetailModel>() {
      @Override
      public DetailModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DetailModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpGs_model_text;
            if (_cursor.isNull(0)) {
              _tmpGs_model_text = null;
            } else {
              _tmpGs_model_text = _cursor.getString(0);
            }
            final String _tmpGs_comment;
            if (_cursor.isNull(1)) {
              _tmpGs_comment = null;
            } else {
              _tmpGs_comment = _cursor.getString(1);
            }
            final String _tmpQ_contentText;
            if (_cursor.isNull(2)) {
              _tmpQ_contentText = null;
            } else {
              _tmpQ_contentText = _cursor.getString(2);
            }
            final String _tmpGs_type;
            if (_cursor.isNull(3)) {
              _tmpGs_type = null;
            } else {
              _tmpGs_type = _cursor.getString(3);
            }
            final String _tmpQ_contentImage;
            if (_cursor.isNull(4)) {
              _tmpQ_contentImage = null;
            } else {
              _tmpQ_contentImage = _cursor.getString(4);
            }
            // The constructor wants the image before the type, so column 4 is passed ahead of
            // column 3 here.
            _result = new DetailModel(_tmpGs_model_text,_tmpGs_comment,_tmpQ_contentText,_tmpQ_contentImage,_tmpGs_type);
          } else {
            // A missing id produces a null value, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Task2Model>> getTask2() {
    // Same grouping as getAcademic but over essay_sample: one item per es_category, with es_type
    // taken from one row of that group.
    final String _sql = "SELECT es_category, es_type, Count(es_category) as numQuestion FROM essay_sample GROUP BY es_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"essay_sample"}, false, new Callable<List<Task2Model>>() {
      @Override
      public List<Task2Model> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Task2Model> _result = new ArrayList<Task2Model>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Task2Model _item;
            final Integer _tmpEs_category;
            if (_cursor.isNull(0)) {
              _tmpEs_category = null;
            } else {
              _tmpEs_category = _cursor.getInt(0);
            }
            final String _tmpEs_type;
            if (_cursor.isNull(1)) {
              _tmpEs_type = null;
            } else {
              _tmpEs_type = _cursor.getString(1);
            }
            final Integer _tmpNumQuestion;
            if (_cursor.isNull(2)) {
              _tmpNumQuestion = null;
            } else {
              _tmpNumQuestion = _cursor.getInt(2);
            }
            // As in getAcademic, the first and last constructor arguments are always null.
            _item = new Task2Model(null,_tmpEs_category,_tmpEs_type,_tmpNumQuestion,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LessonsModel>> getLessonTask2(final int category) {
    // Unlike the other lesson queries, this one also selects es_category, so each item carries its
    // category back to the caller.
    final String _sql = "SELECT q_contentText, q_contentImage, q_id, es_category FROM essay_sample INNER JOIN question ON (essay_sample.es_questionId = question.q_id)  WHERE es_category=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    return __db.getInvalidationTracker().createLiveData(new String[]{"essay_sample","question"}, false, new Callable<List<LessonsModel>>() {
      @Override
      public List<LessonsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LessonsModel> _result = new ArrayList<LessonsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LessonsModel _item;
            final String _tmpQ_contentText;
            if (_cursor.isNull(0)) {
              _tmpQ_contentText = null;
            } else {
              _tmpQ_contentText = _cursor.getString(0);
            }
            final String _tmpQ_contentImage;
            if (_cursor.isNull(1)) {
              _tmpQ_contentImage = null;
            } else {
              _tmpQ_contentImage = _cursor.getString(1);
            }
            final Integer _tmpQ_id;
            if (_cursor.isNull(2)) {
              _tmpQ_id = null;
            } else {
              _tmpQ_id = _cursor.getInt(2);
            }
            final Integer _tmpEs_category;
            if (_cursor.isNull(3)) {
              _tmpEs_category = null;
            } else {
              _tmpEs_category = _cursor.getInt(3);
            }
            // Column 3 fills the fourth LessonsModel argument, which getLessonAcademic and
            // getLessonGeneral leave null.
            _item = new LessonsModel(_tmpQ_contentText,_tmpQ_contentImage,_tmpQ_id,_tmpEs_category,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Detail2Model> getDetail2(final int id) {
    // Looks up one essay sample by question id and also returns its category.
    final String _sql = "SELECT es_model_text, es_comment, q_contentText, es_type, es_category FROM essay_sample INNER JOIN question ON (essay_sample.es_questionId = question.q_id)  WHERE es_questionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"essay_sample","question"}, false, new Callable<Detail2Model>() {
      @Override
      public Detail2Model call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Detail2Model _result;
          // Reads at most one row; an unknown id leaves the result null.
          if(_cursor.moveToFirst()) {
            final String _tmpEs_model_text;
            if (_cursor.isNull(0)) {
              _tmpEs_model_text = null;
            } else {
              _tmpEs_model_text = _cursor.getString(0);
            }
            final String _tmpEs_comment;
            if (_cursor.isNull(1)) {
              _tmpEs_comment = null;
            } else {
              _tmpEs_comment = _cursor.getString(1);
            }
            final String _tmpQ_contentText;
            if (_cursor.isNull(2)) {
              _tmpQ_contentText = null;
            } else {
              _tmpQ_contentText = _cursor.getString(2);
            }
            final String _tmpEs_type;
            if (_cursor.isNull(3)) {
              _tmpEs_type = null;
            } else {
              _tmpEs_type = _cursor.getString(3);
            }
            final Integer _tmpEs_category;
            if (_cursor.isNull(4)) {
              _tmpEs_category = null;
            } else {
              _tmpEs_category = _cursor.getInt(4);
            }
            // Arguments follow the SELECT order, with the category last as a nullable Integer.
            _result = new Detail2Model(_tmpEs_model_text,_tmpEs_comment,_tmpQ_contentText,_tmpEs_type,_tmpEs_category);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports the type converters these queries rely on; none are needed because every column maps
   * to a String or Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
