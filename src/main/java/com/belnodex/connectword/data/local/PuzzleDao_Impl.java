/*
 * Stores and reads puzzle rows in an SQLite table named puzzle through Room. Each operation is a
 * suspend-style method that takes a Continuation and hands a Callable to CoroutinesRoom.execute.
 * The constructor prepares one insertion adapter and two reusable UPDATE statements, all tied to
 * the same RoomDatabase. Writes run their statement inside a begin, mark-successful, end
 * transaction. Reads bind their arguments first, query with a cancellation signal, and map each
 * cursor row into a Puzzle from seven columns in a fixed order.
 */
package com.belnodex.connectword.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belnodex.connectword.data.model.Puzzle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PuzzleDao_Impl implements PuzzleDao {
  // Database that every adapter, shared statement and query in this class runs against.
  private final RoomDatabase __db;

  // Writes whole Puzzle objects; its INSERT column list and its bind order must stay in step,
  // column n taking bind index n.
  private final EntityInsertionAdapter<Puzzle> __insertionAdapterOfPuzzle;

  // One compiled UPDATE for the state column, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePuzzleState;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePuzzleStars;

  public PuzzleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPuzzle = new EntityInsertionAdapter<Puzzle>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that violates a uniqueness constraint overwrites the old row
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `Puzzle` (`num`,`rows`,`cols`,`letters`,`answers`,`state`,`stars`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Puzzle value) {
        // SQLite bind indices start at 1 and follow the seven placeholders from left to right:
        // num, rows, cols, letters, answers, state, stars.
        stmt.bindLong(1, value.getNum());
        stmt.bindLong(2, value.getRows());
        stmt.bindLong(3, value.getCols());
        // A null text field is bound with bindNull so it is stored as SQL NULL; only non-null
        // strings go through bindString.
        if (value.getLetters() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLetters());
        }
        if (value.getAnswers() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswers());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        stmt.bindLong(7, value.getStars());
      }
    };
    this.__preparedStmtOfUpdatePuzzleState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the row with the given num changes; a num with no row updates nothing and raises no
        // error.
        final String _query = "UPDATE puzzle SET state = ? WHERE num = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePuzzleStars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE puzzle SET stars = ? WHERE num = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Puzzle[] puzzles, final Continuation<? super Unit> continuation) {
    // The true flag runs the block on Room's transaction dispatcher, and the explicit begin and
    // end inside group the whole array into one commit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If any row fails, setTransactionSuccessful is skipped and endTransaction in the
          // finally rolls back the whole array, so a batch is stored all or nothing.
          __insertionAdapterOfPuzzle.insert(puzzles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePuzzleState(final String state, final int num,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, and the release in the finally returns
        // it so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePuzzleState.acquire();
        int _argIndex = 1;
        // A null state is written as SQL NULL.
        if (state == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, state);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, num);
        // Values are bound before the transaction opens; the change commits only if
        // executeUpdateDelete returns without throwing.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement goes back even when the update throws.
          __preparedStmtOfUpdatePuzzleState.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePuzzleStars(final int stars, final int num,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePuzzleStars.acquire();
        int _argIndex = 1;
        // stars is written exactly as given, with no range check here.
        _stmt.bindLong(_argIndex, stars);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, num);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePuzzleStars.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getPuzzle(final int num, final Continuation<? super Puzzle> continuation) {
    // The argument is bound before the Callable runs, so the query object carries its value into
    // the background call.
    final String _sql = "SELECT * FROM puzzle WHERE num = ?";
    // Pooled query with one bind slot; it must be released after reading, which the finally below
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, num);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Puzzle>() {
      @Override
      public Puzzle call() throws Exception {
        // The cursor is closed in the finally whatever the mapping does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
          final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
          final int _cursorIndexOfLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "letters");
          final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
          final Puzzle _result;
          // Only the first row is mapped; when no row has this num the result is null, not an
          // exception.
          if (_cursor.moveToFirst()) {
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final int _tmpRows;
            _tmpRows = _cursor.getInt(_cursorIndexOfRows);
            final int _tmpCols;
            _tmpCols = _cursor.getInt(_cursorIndexOfCols);
            final String _tmpLetters;
            if (_cursor.isNull(_cursorIndexOfLetters)) {
              _tmpLetters = null;
            } else {
              _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
            }
            final String _tmpAnswers;
            if (_cursor.isNull(_cursorIndexOfAnswers)) {
              _tmpAnswers = null;
            } else {
              _tmpAnswers = _cursor.getString(_cursorIndexOfAnswers);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final int _tmpStars;
            _tmpStars = _cursor.getInt(_cursorIndexOfStars);
            // Argument order must match the Puzzle constructor: num, rows, cols, letters, answers,
            // state, stars.
            _result = new Puzzle(_tmpNum,_tmpRows,_tmpCols,_tmpLetters,_tmpAnswers,_tmpState,_tmpStars);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPuzzles(final int start, final Continuation<? super List<Puzzle>> continuation) {
    // Returns at most twelve puzzles with num at least start, in ascending num; for start 13 and
    // rows numbered 1 to 30 it yields 13 through 24, and past the last num it yields an empty
    // list.
    final String _sql = "SELECT * FROM puzzle WHERE num >= ? ORDER BY num LIMIT 12";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Puzzle>>() {
      @Override
      public List<Puzzle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
          final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
          final int _cursorIndexOfLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "letters");
          final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
          // Capacity comes from the cursor count, which the LIMIT keeps at twelve or fewer.
          final List<Puzzle> _result = new ArrayList<Puzzle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Puzzle _item;
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final int _tmpRows;
            _tmpRows = _cursor.getInt(_cursorIndexOfRows);
            final int _tmpCols;
            _tmpCols = _cursor.getInt(_cursorIndexOfCols);
            final String _tmpLetters;
            if (_cursor.isNull(_cursorIndexOfLetters)) {
              _tmpLetters = null;
            } else {
              _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
            }
            final String _tmpAnswers;
            if (_cursor.isNull(_cursorIndexOfAnswers)) {
              _tmpAnswers = null;
            } else {
              _tmpAnswers = _cursor.getString(_cursorIndexOfAnswers);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final int _tmpStars;
            _tmpStars = _cursor.getInt(_cursorIndexOfStars);
            _item = new Puzzle(_tmpNum,_tmpRows,_tmpCols,_tmpLetters,_tmpAnswers,_tmpState,_tmpStars);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object countPuzzles(final Continuation<? super Integer> continuation) {
    // The single result column has no stable name, so it is read below by position 0.
    final String _sql = "SELECT count(*) FROM puzzle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL in that column, or no row at all, gives a null Integer rather than zero, so
            // callers must handle null.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed: every Puzzle field is bound and read directly as an int or a
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
