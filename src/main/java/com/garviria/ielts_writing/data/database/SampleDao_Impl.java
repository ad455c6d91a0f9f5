/*
 * Serves writing samples from WritingSampleEntity: the type-0 list, one row by id and all
 * favorites, plus two writes that set or clear a row's favorite flag. Each read pairs a pooled
 * RoomSQLiteQuery with a Callable that the invalidation tracker runs, and every row passes through
 * the one cursor converter at the end. Both writes go through __update with one of two prepared
 * statements built once in the constructor.
 */
package com.garviria.ielts_writing.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garviria.ielts_writing.data.model.WritingSampleModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SampleDao over the given RoomDatabase. The reads are LiveData that rerun when
 * WritingSampleEntity changes; the two UPDATEs block, so they must not run on the main thread.
 */
@SuppressWarnings("unchecked")
public final class SampleDao_Impl implements SampleDao {
  /**
   * The one database that every query, statement and transaction here uses; the invalidation
   * tracker behind the LiveData reads belongs to it.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by each insertFavSample call through acquire and release in
   * __update.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertFavSample;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavSample;

  public SampleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsertFavSample = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // SQLite matches table names without regard to case, so this lower-case spelling names the
        // same table as the other queries.
        return "UPDATE writingsampleentity SET favorite = 1 where id = ?";
      }
    };
    this.__preparedStmtOfDeleteFavSample = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE WritingSampleEntity SET favorite = 0 where id = ?";
      }
    };
  }

  @Override
  public LiveData<List<WritingSampleModel>> getWritingSample() {
    // Only rows whose type is 0 are listed, although the model does not carry the type.
    final String _sql = "Select * from WritingSampleEntity where type = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement);
  }

  @Override
  public LiveData<WritingSampleModel> getSampleDetail(final int id) {
    final String _sql = "Select * from WritingSampleEntity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite numbers arguments from 1; the id is bound once, so every rerun of this LiveData
    // queries the same id.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"WritingSampleEntity"}, false, new Callable<WritingSampleModel>() {
      @Override
      public WritingSampleModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Observers receive null when no sample has this id.
          return _cursor.moveToFirst() ? __entityCursorConverter_WritingSampleModel(_cursor) : null;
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
  public void insertFavSample(final int id) {
    // Setting 1 on a row already marked changes nothing, and an id with no row updates zero rows
    // without an error.
    __update(__preparedStmtOfInsertFavSample, id);
  }

  @Override
  public void deleteFavSample(final int id) {
    __update(__preparedStmtOfDeleteFavSample, id);
  }

  @Override
  public LiveData<List<WritingSampleModel>> getAllFav() {
    // Favorites of any type come back here, unlike getWritingSample, which keeps only type 0.
    final String _sql = "SELECT * FROM writingsampleentity WHERE favorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement);
  }

  // Binds the id, runs the UPDATE in a transaction (whose end notifies the LiveData of the
  // change) and hands the statement back for reuse.
  private void __update(final SharedSQLiteStatement _preparedStmt, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the UPDATE
        // back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is handed back even when beginning
      // or ending the transaction fails.
      _preparedStmt.release(_stmt);
    }
  }

  private LiveData<List<WritingSampleModel>> __list(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"WritingSampleEntity"}, false, new Callable<List<WritingSampleModel>>() {
      @Override
      public List<WritingSampleModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; an empty result gives an empty list, never null.
          final List<WritingSampleModel> _result = new ArrayList<WritingSampleModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_WritingSampleModel(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The LiveData holds the query for as long as this Callable lives, so the statement goes
        // back to the pool only when the Callable is collected.
        _statement.release();
      }
    });
  }

  // SELECT * gives the columns by name; the table's type column has no field and is skipped.
  private static WritingSampleModel __entityCursorConverter_WritingSampleModel(final Cursor _cursor) {
    // Throws if the cursor lacks the column, so every query feeding this converter must select all
    // five columns.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
    // A NULL column becomes a null Integer or String rather than 0, so the model's fields may be
    // null.
    final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
    final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
    final String _tmpDesc = _cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc);
    final String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
    final Integer _tmpFavorite = _cursor.isNull(_cursorIndexOfFavorite) ? null : _cursor.getInt(_cursorIndexOfFavorite);
    // isAd is not a column: it is passed as null, as TaskDao_Impl does for its models.
    return new WritingSampleModel(_tmpId,_tmpTitle,_tmpDesc,_tmpContent,_tmpFavorite,null);
  }
}
