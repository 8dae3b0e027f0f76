/*
 * Builds the SQLite open helper that creates, validates and drops the Puzzle table, registers that
 * table with the invalidation tracker, and creates the DAO once on first use. When a connection
 * opens, the callbacks run in turn: create or migrate, then validate, then onOpen, which stores
 * the connection before tracking starts. clearAllTables empties the table in a transaction and
 * then compacts the file.
 */
package com.belnodex.connectword.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder loads by name: it creates the Puzzle table that
 * PuzzleDao_Impl reads and writes, and hands out one PuzzleDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Volatile so that a DAO assigned under the lock in puzzleDao is seen fully built by threads
  // that read it without the lock.
  private volatile PuzzleDao _puzzleDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 must equal the @Database version; the two hash arguments are compared with the one
    // kept in room_master_table to tell whether the schema on disk matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // num is the primary key, so a second row with the same num conflicts; state is the only
        // column allowed to hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Puzzle` (`num` INTEGER NOT NULL, `rows` INTEGER NOT NULL, `cols` INTEGER NOT NULL, `letters` TEXT NOT NULL, `answers` TEXT NOT NULL, `state` TEXT, `stars` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5915575ba56fdfd22afe3370a39310e2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when the schema is rebuilt without a migration; the callbacks are told after the
        // table is gone.
        db.execSQL("DROP TABLE IF EXISTS `Puzzle`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the tracker started before user callbacks run, so a
        // callback that queries finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers so that migrations start without them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // A stored table that differs from the one the DAO expects fails the open.
        final HashMap<String, TableInfo.Column> _columnsPuzzle = new HashMap<String, TableInfo.Column>(7);
        // Arguments are name, type, not-null, position in the primary key (0 when not part of it)
        // and default; num alone has position 1.
        _columnsPuzzle.put("num", new TableInfo.Column("num", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("rows", new TableInfo.Column("rows", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("cols", new TableInfo.Column("cols", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("letters", new TableInfo.Column("letters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("answers", new TableInfo.Column("answers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here: state may hold null, as in the CREATE statement.
        _columnsPuzzle.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("stars", new TableInfo.Column("stars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPuzzle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPuzzle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPuzzle = new TableInfo("Puzzle", _columnsPuzzle, _foreignKeysPuzzle, _indicesPuzzle);
        // Reads the table actually on disk; equality covers columns, foreign keys and indices, so
        // an extra column or a changed nullability fails with both descriptions in the message.
        final TableInfo _existingPuzzle = TableInfo.read(db, "Puzzle");
        if (!_infoPuzzle.equals(_existingPuzzle)) {
          return new RoomOpenHelper.ValidationResult(false, "Puzzle(com.belnodex.connectword.data.model.Puzzle).\n"
                  + " Expected:\n" + _infoPuzzle + "\n"
                  + " Found:\n" + _existingPuzzle);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5915575ba56fdfd22afe3370a39310e2", "5915575ba56fdfd22afe3370a39310e2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Puzzle is tracked, so observers hear of writes to that table alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Puzzle");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; otherwise endTransaction
      // rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Puzzle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In finally, so it runs even when the delete fails: the checkpoint moves the write-ahead
      // log into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists, for each DAO, the converter classes that PuzzleDao_Impl reports it needs.
    _typeConvertersMap.put(PuzzleDao.class, PuzzleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public PuzzleDao puzzleDao() {
    // Double-checked: the first test skips the lock once the DAO exists; the second, under the
    // lock, stops two threads from each creating one.
    if (_puzzleDao != null) {
      return _puzzleDao;
    } else {
      synchronized(this) {
        if(_puzzleDao == null) {
          _puzzleDao = new PuzzleDao_Impl(this);
        }
        return _puzzleDao;
      }
    }
  }
}
