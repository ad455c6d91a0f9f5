/*
 * Opens the task database with four tables (graph_sample, letter_sample, essay_sample and
 * question) and hands out one shared TaskDao for them. createOpenHelper gives Room the steps to
 * create, drop, open and check those tables. Each table's columns carry their own prefix: gs_,
 * ls_, es_ and q_. onOpen starts the invalidation tracker over all four tables, so LiveData from
 * the DAO reruns after a write to any of them.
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
 * Room's generated database class, checked in by hand. Its tables come from the asset
 * database/ielts_writing.db (user_version 2), so createAllTables runs only without the asset.
 */
public final class DatabaseTask_Impl extends DatabaseTask {
  /**
   * volatile so the DAO set inside the lock is visible to every thread that reads it without the
   * lock.
   */
  private volatile TaskDao _taskDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 2: on open it is compared with the file's user_version, and a lower value
    // goes through Room's migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // graph_sample is the only sample table with an image column, gs_image; the three sample
        // tables otherwise share one layout under their own prefixes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `graph_sample` (`gs_id` INTEGER, `gs_category` INTEGER, `gs_type` TEXT, `gs_model_text` TEXT, `gs_comment` TEXT, `gs_questionId` INTEGER, `gs_image` TEXT, PRIMARY KEY(`gs_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `letter_sample` (`ls_id` INTEGER, `ls_category` INTEGER, `ls_type` TEXT, `ls_model_text` TEXT, `ls_comment` TEXT, `ls_questionId` INTEGER, PRIMARY KEY(`ls_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `essay_sample` (`es_id` INTEGER, `es_category` INTEGER, `es_type` TEXT, `es_model_text` TEXT, `es_comment` TEXT, `es_questionId` INTEGER, PRIMARY KEY(`es_id`))");
        // question has its own layout: category, type, recent flag, text and image content, and
        // q_modelId, all of which may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`q_id` INTEGER, `q_categoryId` INTEGER, `q_type` INTEGER, `q_recent` INTEGER, `q_contentText` TEXT, `q_contentImage` TEXT, `q_modelId` INTEGER, PRIMARY KEY(`q_id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // All four tables are dropped, so a recreated database starts with none of their rows.
        db.execSQL("DROP TABLE IF EXISTS `graph_sample`");
        db.execSQL("DROP TABLE IF EXISTS `letter_sample`");
        db.execSQL("DROP TABLE IF EXISTS `essay_sample`");
        db.execSQL("DROP TABLE IF EXISTS `question`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Starting the tracker here lets LiveData queries over any of the four tables hear of
        // later writes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      // Room calls this after a migration and when it opens a database it did not create (an
      // asset at first use): every table must have the entity's columns, or opening fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsGraph = new HashMap<String, TableInfo.Column>(7);
        // Every key column is declared nullable with position 1, the same as in the CREATE
        // statements; a file that marks any of them NOT NULL fails the check.
        _columnsGraph.put("gs_id", new TableInfo.Column("gs_id", "INTEGER", false, 1));
        _columnsGraph.put("gs_category", new TableInfo.Column("gs_category", "INTEGER", false, 0));
        _columnsGraph.put("gs_type", new TableInfo.Column("gs_type", "TEXT", false, 0));
        _columnsGraph.put("gs_model_text", new TableInfo.Column("gs_model_text", "TEXT", false, 0));
        _columnsGraph.put("gs_comment", new TableInfo.Column("gs_comment", "TEXT", false, 0));
        _columnsGraph.put("gs_questionId", new TableInfo.Column("gs_questionId", "INTEGER", false, 0));
        _columnsGraph.put("gs_image", new TableInfo.Column("gs_image", "TEXT", false, 0));
        final TableInfo _infoGraph = new TableInfo("graph_sample", _columnsGraph, new HashSet<TableInfo.ForeignKey>(0));
        final TableInfo _existingGraph = TableInfo.read(db, "graph_sample");
        // The tables are checked in order (graph, letter, essay, question) and the first mismatch
        // returns at once, so the message names only that table even if later ones differ too.
        if (!_infoGraph.equals(_existingGraph)) {
          return new RoomOpenHelper.ValidationResult(false, "graph_sample(Graph).\n Expected:\n" + _infoGraph + "\n Found:\n" + _existingGraph);
        }
        // letter_sample has the same columns as graph_sample apart from the image column, six in
        // all.
        final HashMap<String, TableInfo.Column> _columnsLetter = new HashMap<String, TableInfo.Column>(6);
        _columnsLetter.put("ls_id", new TableInfo.Column("ls_id", "INTEGER", false, 1));
        _columnsLetter.put("ls_category", new TableInfo.Column("ls_category", "INTEGER", false, 0));
        _columnsLetter.put("ls_type", new TableInfo.Column("ls_type", "TEXT", false, 0));
        _columnsLetter.put("ls_model_text", new TableInfo.Column("ls_model_text", "TEXT", false, 0));
        _columnsLetter.put("ls_comment", new TableInfo.Column("ls_comment", "TEXT", false, 0));
        _columnsLetter.put("ls_questionId", new TableInfo.Column("ls_questionId", "INTEGER", false, 0));
        final TableInfo _infoLetter = new TableInfo("letter_sample", _columnsLetter, new HashSet<TableInfo.ForeignKey>(0));
        final TableInfo _existingLetter = TableInfo.read(db, "letter_sample");
        if (!_infoLetter.equals(_existingLetter)) {
          return new RoomOpenHelper.ValidationResult(false, "letter_sample(Letter).\n Expected:\n" + _infoLetter + "\n Found:\n" + _existingLetter);
        }
        // essay_sample mirrors letter_sample under the es_ prefix, so the two checks fail
        // independently when only one table changes.
        final HashMap<String, TableInfo.Column> _columnsEssay = new HashMap<String, TableInfo.Column>(6);
        _columnsEssay.put("es_id", new TableInfo.Column("es_id", "INTEGER", false, 1));
        _columnsEssay.put("es_category", new TableInfo.Column("es_category", "INTEGER", false, 0));
        _columnsEssay.put("es_type", new TableInfo.Column("es_type", "TEXT", false, 0));
        _columnsEssay.put("es_model_text", new TableInfo.Column("es_model_text", "TEXT", false, 0));
        _columnsEssay.put("es_comment", new TableInfo.Column("es_comment", "TEXT", false, 0));
        _columnsEssay.put("es_questionId", new TableInfo.Column("es_questionId", "INTEGER", false, 0));
        final TableInfo _infoEssay = new TableInfo("essay_sample", _columnsEssay, new HashSet<TableInfo.ForeignKey>(0));
        final TableInfo _existingEssay = TableInfo.read(db, "essay_sample");
        if (!_infoEssay.equals(_existingEssay)) {
          return new RoomOpenHelper.ValidationResult(false, "essay_sample(Essay).\n Expected:\n" + _infoEssay + "\n Found:\n" + _existingEssay);
        }
        // question has seven columns, and only q_id is part of the key.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(7);
        _columnsQuestion.put("q_id", new TableInfo.Column("q_id", "INTEGER", false, 1));
        _columnsQuestion.put("q_categoryId", new TableInfo.Column("q_categoryId", "INTEGER", false, 0));
        _columnsQuestion.put("q_type", new TableInfo.Column("q_type", "INTEGER", false, 0));
        _columnsQuestion.put("q_recent", new TableInfo.Column("q_recent", "INTEGER", false, 0));
        _columnsQuestion.put("q_contentText", new TableInfo.Column("q_contentText", "TEXT", false, 0));
        _columnsQuestion.put("q_contentImage", new TableInfo.Column("q_contentImage", "TEXT", false, 0));
        _columnsQuestion.put("q_modelId", new TableInfo.Column("q_modelId", "INTEGER", false, 0));
        final TableInfo _infoQuestion = new TableInfo("question", _columnsQuestion, new HashSet<TableInfo.ForeignKey>(0));
        final TableInfo _existingQuestion = TableInfo.read(db, "question");
        if (!_infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "question(Question).\n Expected:\n" + _infoQuestion + "\n Found:\n" + _existingQuestion);
        }
        // Reached only after all four tables match their expected columns and foreign keys.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ielts-writing-task-v2", "ielts-writing-task-v2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists all four tables, so a query on any of them can back LiveData from TaskDao.
    return new InvalidationTracker(this, "graph_sample", "letter_sample", "essay_sample", "question");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread; the four DELETEs share one transaction, so a failure in any of
    // them leaves every table as it was.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `graph_sample`");
      _db.execSQL("DELETE FROM `letter_sample`");
      _db.execSQL("DELETE FROM `essay_sample`");
      _db.execSQL("DELETE FROM `question`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  // One DAO instance per database, created on first use.
  @Override
  public TaskDao getTaskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      // Rechecked under the lock so two threads that both saw null build only one TaskDao.
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }
}
