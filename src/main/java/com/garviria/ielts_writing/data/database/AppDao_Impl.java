/*
 * Writes app rows and reads them back through the RoomDatabase given to the constructor. insertAll
 * saves a whole list with one reusable insertion adapter. getAllApp binds its id once, when it is
 * called, and returns LiveData whose query reuses that bound statement on each run.
 */
package com.garviria.ielts_writing.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garviria.ielts_writing.data.model.AppModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements AppDao over the given RoomDatabase. insertAll suspends while Room runs the inserts
 * in one transaction off the calling thread; getAllApp reruns when app changes.
 */
@SuppressWarnings("unchecked")
public final class AppDao_Impl implements AppDao {
  /**
   * Every statement and transaction here runs on this database, and its invalidation tracker
   * drives the LiveData from getAllApp.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppTable> __insertionAdapterOfAppTable;

  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused by every insertAll call; it compiles the INSERT and calls bind once
    // for each row of the list.
    this.__insertionAdapterOfAppTable = new EntityInsertionAdapter<AppTable>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row whose id is already stored takes the old row's place: inserting
        // id "x" twice leaves one row with the second name, image and sub.
        return "INSERT OR REPLACE INTO `app` (`id`,`name`,`image`,`sub`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AppTable value) {
        // id is bound with no null branch, matching its NOT NULL primary key column; the other
        // three fields bind NULL when null.
        stmt.bindString(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getSub() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSub());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<AppTable> app, final Continuation<? super Unit> $completion) {
    // All rows or none: a failing row rolls the whole list back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppTable.insert(app);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<AppModel>> getAllApp(final String id) {
    // A null id binds NULL, and in SQL id != NULL is never true, so the list is then empty.
    final String _sql = "SELECT * FROM app WHERE id != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The false flag runs the query outside a transaction; the Callable reruns with the statement
    // bound above each time a write touches app.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app"}, false, new Callable<List<AppModel>>() {
      @Override
      public List<AppModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * gives the right values whatever the column
          // order in the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfSub = CursorUtil.getColumnIndexOrThrow(_cursor, "sub");
          // No rows give an empty list, not null; the cursor count only sets the starting
          // capacity.
          final List<AppModel> _result = new ArrayList<AppModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpImage = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
            final String _tmpSub = _cursor.isNull(_cursorIndexOfSub) ? null : _cursor.getString(_cursorIndexOfSub);
            _result.add(new AppModel(_tmpId,_tmpName,_tmpImage,_tmpSub));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is collected, because every rerun
        // reuses it.
        _statement.release();
      }
    });
  }
}
