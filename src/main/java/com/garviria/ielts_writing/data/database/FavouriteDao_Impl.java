/*
 * Keeps a set of favourite numbers in the fav table: insertFav adds one, delete removes one, and
 * checkFav tells observers whether a number is stored. The two write methods block the calling
 * thread, so they must run off the main thread. Both reuse adapters that are built once in the
 * constructor. checkFav binds its number once, and its LiveData reruns the same statement after
 * each write to fav, so a screen watching one number follows later inserts and deletes.
 */
package com.garviria.ielts_writing.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Implements FavouriteDao over the given RoomDatabase. insertFav and delete block and run in a
 * transaction; checkFav is LiveData that reruns when fav changes.
 */
@SuppressWarnings("unchecked")
public final class FavouriteDao_Impl implements FavouriteDao {
  /**
   * All transactions and queries here run on this database, and its invalidation tracker feeds
   * checkFav.
   */
  private final RoomDatabase __db;

  /**
   * Reused by each insertFav; it compiles the INSERT once and binds the favourite's number for
   * each call.
   */
  private final EntityInsertionAdapter<Favourite> __insertionAdapterOfFavourite;

  /**
   * Reused by each delete; rows are matched only on No.
   */
  private final EntityDeletionOrUpdateAdapter<Favourite> __deletionAdapterOfFavourite;

  public FavouriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavourite = new EntityInsertionAdapter<Favourite>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes adding a number twice harmless: fav still holds one row for it.
        return "INSERT OR REPLACE INTO `fav` (`No`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Favourite value) {
        // A null No binds NULL, which SQLite turns into a fresh rowid for an INTEGER PRIMARY KEY,
        // so a new number is stored.
        if (value.getNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNo());
        }
      }
    };
    this.__deletionAdapterOfFavourite = new EntityDeletionOrUpdateAdapter<Favourite>(__db) {
      @Override
      protected String createQuery() {
        // A null No binds NULL, and `No` = NULL matches no row, so nothing is deleted.
        return "DELETE FROM `fav` WHERE `No` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Favourite value) {
        if (value.getNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNo());
        }
      }
    };
  }

  @Override
  public void insertFav(final Favourite favourite) {
    // Room throws here when this blocking call is made from a thread other than the one running a
    // suspending transaction, inside that transaction's coroutine context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavourite.insert(favourite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Favourite favourite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which this method does not use; an absent
      // number deletes nothing and does not fail.
      __deletionAdapterOfFavourite.handle(favourite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Favourite> checkFav(final int id) {
    final String _sql = "SELECT * FROM fav WHERE `No` == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive int, so checkFav never binds NULL.
    _statement.bindLong(_argIndex, id);
    // The LiveData reruns this query after each write to fav: after checkFav(7),
    // insertFav(Favourite(7)) sends a Favourite holding 7, and delete(Favourite(7)) sends null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"fav"}, false, new Callable<Favourite>() {
      @Override
      public Favourite call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "No");
          final Favourite _result;
          // Observers receive null when the number is not stored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpNo;
            if (_cursor.isNull(_cursorIndexOfNo)) {
              _tmpNo = null;
            } else {
              _tmpNo = _cursor.getInt(_cursorIndexOfNo);
            }
            _result = new Favourite(_tmpNo);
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
        // The bound statement is shared by every rerun, so it is released only when the Callable
        // is collected.
        _statement.release();
      }
    });
  }
}
