/*
 * Opens the app database, creates its one table when the file has none, and hands out the single
 * AppDao that reads and writes it. createOpenHelper wires the schema steps into Room's open
 * helper. onOpen starts the invalidation tracker that watches app, so DAO LiveData reruns after
 * writes.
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
public final class DatabaseApp_Impl extends DatabaseApp {
  /**
   * volatile so that a DAO stored inside the lock is seen by threads that read the field outside
   * it.
   */
  private volatile AppDao _appDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The file's user_version is compared with 1 on open; a lower one starts an upgrade through
    // Room's migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is the NOT NULL primary key; name, image and sub may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app` (`id` TEXT NOT NULL, `name` TEXT, `image` TEXT, `sub` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `app`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Storing the open database and starting the tracker here is what lets getAllApp's
        // LiveData hear of writes to app.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      // Room calls this after a migration and when it opens a database it did not create (an
      // asset at first use): every table must have the entity's columns, or opening fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAppTable = new HashMap<String, TableInfo.Column>(4);
        // Each Column gives name, type, NOT NULL flag and primary key position; here only id is
        // NOT NULL and it is the whole key.
        _columnsAppTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAppTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAppTable.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsAppTable.put("sub", new TableInfo.Column("sub", "TEXT", false, 0));
        final TableInfo _infoAppTable = new TableInfo("app", _columnsAppTable, new HashSet<TableInfo.ForeignKey>(0));
        final TableInfo _existingAppTable = TableInfo.read(db, "app");
        // Any difference in columns or foreign keys fails the open, and the message prints both
        // the expected and the found table.
        if (!_infoAppTable.equals(_existingAppTable)) {
          return new RoomOpenHelper.ValidationResult(false, "app(AppTable).\n Expected:\n" + _infoAppTable + "\n Found:\n" + _existingAppTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ielts-writing-app-v1", "ielts-writing-app-v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "app");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread; the DELETE empties app inside one transaction and leaves the
    // table in place.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  // One DAO instance per database, created on first use.
  @Override
  public AppDao getAppDao() {
    if (_appDao != null) {
      return _appDao;
    } else {
      // The second check inside the lock stops two threads that both saw null from each building a
      // DAO.
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDao_Impl(this);
        }
        return _appDao;
      }
    }
  }
}
