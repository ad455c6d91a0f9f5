/*
 * Opens the favourites database, whose one table fav holds a single integer column, and gives out
 * the one FavouriteDao over it. createOpenHelper passes Room the steps to create, drop, open and
 * check fav. The open step starts the invalidation tracker, so checkFav's LiveData reruns after
 * inserts and deletes. getFavouriteDao builds the DAO on first use and shares it across threads.
 */
package com.garviria.ielts_writing.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's generated database class, checked in by hand.
 */
public final class FavouriteDatabase_Impl extends FavouriteDatabase {
  /**
   * volatile so that a DAO written inside the lock is seen by threads that read the field outside
   * it.
   */
  private volatile FavouriteDao _favouriteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is compared with the file's user_version on open; a lower value goes through
    // Room's migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // No is the only column and the primary key, so each number appears at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fav` (`No` INTEGER, PRIMARY KEY(`No`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `fav`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Starting the tracker on each open is what makes checkFav's LiveData rerun when fav
        // changes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      // Room calls this after a migration and when it opens a database it did not create (an
      // asset at first use): every table must have the entity's columns, or opening fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsFavourite = new HashMap<String, TableInfo.Column>(1);
        // No is nullable and holds key position 1, matching the CREATE above; a file that marks it
        // NOT NULL fails the check.
        _columnsFavourite.put("No", new TableInfo.Column("No", "INTEGER", false, 1));
        final TableInfo _infoFavourite = new TableInfo("fav", _columnsFavourite, new HashSet<TableInfo.ForeignKey>(0));
        final TableInfo _existingFavourite = TableInfo.read(db, "fav");
        // Any difference in columns or foreign keys fails the open, and the message shows both
        // tables.
        if (!_infoFavourite.equals(_existingFavourite)) {
          return new RoomOpenHelper.ValidationResult(false, "fav(Favourite).\n Expected:\n" + _infoFavourite + "\n Found:\n" + _existingFavourite);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ielts-writing-fav-v1", "ielts-writing-fav-v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "fav");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread; the DELETE empties fav in one transaction and keeps the table.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `fav`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  // One DAO instance per database, created on first use.
  @Override
  public FavouriteDao getFavouriteDao() {
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      // Rechecked under the lock so two threads that both saw null build only one DAO.
      synchronized(this) {
        if(_favouriteDao == null) {
          _favouriteDao = new FavouriteDao_Impl(this);
        }
        return _favouriteDao;
      }
    }
  }
}
