/*
 * Opens the writing sample database, whose one table, WritingSampleEntity, holds the samples, and
 * gives out the single SampleDao over it. createOpenHelper joins Room's open helper to the steps
 * for creating, dropping, opening and checking that table. onOpen starts the invalidation tracker
 * so that LiveData queries in the DAO rerun after writes. clearAllTables and getSampleDao may be
 * called from any thread except main.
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
 * Room's generated database class, checked in by hand. Its table comes from the asset
 * database/speaking_sample.db (user_version 2), so createAllTables runs only without the asset.
 */
public final class DatabaseSample_Impl extends DatabaseSample {
  /**
   * volatile so a DAO assigned inside the lock is visible to threads that only read the field.
   */
  private volatile SampleDao _sampleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 is compared with the file's user_version on open; a file below it goes through
    // Room's migrations before use.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is an INTEGER primary key without NOT NULL; every other column, favorite and type
        // included, may also be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WritingSampleEntity` (`id` INTEGER, `title` TEXT, `desc` TEXT, `content` TEXT, `favorite` INTEGER, `type` INTEGER, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Room uses this to clear the schema when it recreates the database instead of migrating
        // it.
        db.execSQL("DROP TABLE IF EXISTS `WritingSampleEntity`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Without this the tracker never starts, and LiveData over WritingSampleEntity would not
        // rerun after writes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      // Room calls this after a migration and when it opens a database it did not create (an
      // asset at first use): every table must have the entity's columns, or opening fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsWritingSample = new HashMap<String, TableInfo.Column>(6);
        // The false NOT NULL flag and key position 1 must match the file exactly: an id declared
        // NOT NULL would make the comparison below fail.
        _columnsWritingSample.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsWritingSample.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsWritingSample.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        _columnsWritingSample.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsWritingSample.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0));
        _columnsWritingSample.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        final TableInfo _infoWritingSample = new TableInfo("WritingSampleEntity", _columnsWritingSample, new HashSet<TableInfo.ForeignKey>(0));
        final TableInfo _existingWritingSample = TableInfo.read(db, "WritingSampleEntity");
        // The whole table must match, so a column added, dropped or retyped in the file stops the
        // open with both descriptions in the message.
        if (!_infoWritingSample.equals(_existingWritingSample)) {
          return new RoomOpenHelper.ValidationResult(false, "WritingSampleEntity(WritingSample).\n Expected:\n" + _infoWritingSample + "\n Found:\n" + _existingWritingSample);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ielts-writing-sample-v2", "ielts-writing-sample-v2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only tables named here can be watched by DAO LiveData.
    return new InvalidationTracker(this, "WritingSampleEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread; the rows go in one transaction and the table stays.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WritingSampleEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  // One DAO instance per database, created on first use.
  @Override
  public SampleDao getSampleDao() {
    if (_sampleDao != null) {
      return _sampleDao;
    } else {
      // Rechecked under the lock so two threads that both saw null build only one DAO.
      synchronized(this) {
        if(_sampleDao == null) {
          _sampleDao = new SampleDao_Impl(this);
        }
        return _sampleDao;
      }
    }
  }
}
