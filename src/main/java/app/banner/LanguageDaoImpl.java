/*
 * Persists and looks up BeanLanguageDBM rows in a Room database. The lookup by defaultText and
 * language exists in two forms. The blocking form reads the cursor on the calling thread. The
 * coroutine form binds the same query on the caller and reads the cursor later inside a Callable
 * run by CoroutinesRoom. Batch insert and batch delete are suspending calls that wrap the whole
 * list in one transaction. Three adapters built on the shared database hold the write statements:
 * insert-or-replace of all twelve columns, delete by id, and update by id.
 */
package app.banner;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvofen.by.wallpaper.module_api.bean.BeanLanguageDBM;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDaoImpl implements LanguageDao {
  // Every adapter and query here uses this one database; nothing in this class opens or closes it.
  private final RoomDatabase database;

  // Because of INSERT OR REPLACE, inserting a bean whose key matches a stored row replaces that
  // row instead of failing, so re-inserting a downloaded list overwrites older copies.
  private final EntityInsertionAdapter<BeanLanguageDBM> insertionAdapter;

  // The delete matches on id alone, so the other eleven fields of the passed bean play no part. A
  // null id binds NULL, which matches no row.
  private final EntityDeletionOrUpdateAdapter<BeanLanguageDBM> deletionAdapter;

  // The update takes thirteen parameters: twelve SET values plus the id again for WHERE. Because
  // of OR REPLACE, an update that would break a uniqueness constraint removes the conflicting row
  // instead of failing.
  private final EntityDeletionOrUpdateAdapter<BeanLanguageDBM> updateAdapter;

  public LanguageDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BeanLanguageDBM>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BeanLanguageDBM` (`id`,`deleted`,`creator`,`createTime`,`updater`,`updateTime`,`projectId`,`defaultText`,`language`,`value`,`languages`,`projectName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeanLanguageDBM value) {
        // Positions 1 to 12 follow the column list in createQuery. Each nullable field binds NULL
        // when it is absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // deleted is a nullable Integer. The null check must come first, because bindLong would
        // otherwise unbox null and throw NullPointerException.
        if (value.getDeleted() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDeleted());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreator());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getUpdater() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdater());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProjectId());
        }
        if (value.getDefaultText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefaultText());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguage());
        }
        if (value.getValue() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValue());
        }
        if (value.getLanguages() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLanguages());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProjectName());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BeanLanguageDBM>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BeanLanguageDBM` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeanLanguageDBM value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BeanLanguageDBM>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `BeanLanguageDBM` SET `id` = ?,`deleted` = ?,`creator` = ?,`createTime` = ?,`updater` = ?,`updateTime` = ?,`projectId` = ?,`defaultText` = ?,`language` = ?,`value` = ?,`languages` = ?,`projectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeanLanguageDBM value) {
        // Positions 1 to 12 fill the SET list in the same column order as the insert statement.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDeleted());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreator());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getUpdater() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdater());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProjectId());
        }
        if (value.getDefaultText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefaultText());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguage());
        }
        if (value.getValue() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValue());
        }
        if (value.getLanguages() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLanguages());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProjectName());
        }
        // Position 13 is the WHERE id. Binding getId() again means a bean with id "a7" sets id to
        // "a7" on the row already keyed "a7", so this statement never moves a row to a new id.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
  }

  @Override
  public BeanLanguageDBM queryLanguage(String defaultText, String language) {
    // A null argument binds NULL, and `= NULL` never matches, so the method then returns null
    // rather than throwing.
    final String _sql = "SELECT * FROM BeanLanguageDBM where defaultText = ? and language = ?";
    // The pooled statement is sized for two arguments and is handed back in the finally block;
    // skipping that release would leak the pooled entry.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (defaultText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, defaultText);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // This is a blocking call, so Room checks that the thread is not inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each index is resolved by name once before reading. A column missing from the result
      // throws here, not later with a wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultText");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final BeanLanguageDBM _result;
      // Only the first row is used. With no ORDER BY, the row SQLite returns first wins when
      // several share the same defaultText and language. No match gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Integer _tmpDeleted;
        // isNull is checked first so that a NULL flag stays null, rather than depending on what
        // getInt returns for a NULL column.
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final String _tmpCreator;
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _tmpCreator = null;
        } else {
          _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpUpdater;
        if (_cursor.isNull(_cursorIndexOfUpdater)) {
          _tmpUpdater = null;
        } else {
          _tmpUpdater = _cursor.getString(_cursorIndexOfUpdater);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpDefaultText;
        if (_cursor.isNull(_cursorIndexOfDefaultText)) {
          _tmpDefaultText = null;
        } else {
          _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpLanguages;
        if (_cursor.isNull(_cursorIndexOfLanguages)) {
          _tmpLanguages = null;
        } else {
          _tmpLanguages = _cursor.getString(_cursorIndexOfLanguages);
        }
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        // The constructor arguments follow the same column order as the insert statement, so a
        // round trip keeps each field in place.
        _result = new BeanLanguageDBM(_tmpId,_tmpDeleted,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpProjectId,_tmpDefaultText,_tmpLanguage,_tmpValue,_tmpLanguages,_tmpProjectName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so the pooled entry is
      // never reused while its results are still being read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object queryLanguageAsync(String defaultText, String language,
      Continuation<? super BeanLanguageDBM> continuation) {
    // The statement is acquired and bound on the calling thread before suspending. The Callable
    // below only reads it, on the thread CoroutinesRoom runs it on.
    final String _sql = "SELECT * FROM BeanLanguageDBM where defaultText = ? and language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (defaultText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, defaultText);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false opens no transaction for this read. As with any suspend function called from
    // Java, the return value is either the result itself or the coroutine-suspended marker, and
    // the continuation receives the bean later.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<BeanLanguageDBM>() {
      @Override
      public BeanLanguageDBM call() throws Exception {
        // The statement captured from the enclosing method is executed here, so its bindings must
        // not change between acquire and this point.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultText");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final BeanLanguageDBM _result;
          // The same first-row-or-null rule as the blocking lookup applies here.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final String _tmpCreator;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator = null;
            } else {
              _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpUpdater;
            if (_cursor.isNull(_cursorIndexOfUpdater)) {
              _tmpUpdater = null;
            } else {
              _tmpUpdater = _cursor.getString(_cursorIndexOfUpdater);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final String _tmpDefaultText;
            if (_cursor.isNull(_cursorIndexOfDefaultText)) {
              _tmpDefaultText = null;
            } else {
              _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpLanguages;
            if (_cursor.isNull(_cursorIndexOfLanguages)) {
              _tmpLanguages = null;
            } else {
              _tmpLanguages = _cursor.getString(_cursorIndexOfLanguages);
            }
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            // The mapping matches queryLanguage field for field, so both lookups build identical
            // beans for the same row.
            _result = new BeanLanguageDBM(_tmpId,_tmpDeleted,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpProjectId,_tmpDefaultText,_tmpLanguage,_tmpValue,_tmpLanguages,_tmpProjectName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement is released here, inside call(), after the query has run, not when
          // queryLanguageAsync returns.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertLanguages(final List<BeanLanguageDBM> languages,
      Continuation<? super Unit> continuation) {
    // Passing true marks this as write work for CoroutinesRoom. The explicit begin/end below puts
    // the whole list in one transaction, so a failure partway through inserts none of it.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each bean is bound and executed through the shared insert statement. An empty list
          // commits an empty transaction and changes nothing.
          insertionAdapter.insert(languages);
          database.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin Unit value that a suspend function declared to return Unit
          // resumes with.
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs even when insert throws. Without setTransactionSuccessful having
          // run, that ends in a rollback.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteLanguages(final List<BeanLanguageDBM> languages,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple runs the id-keyed delete once per bean and adds up the affected rows;
          // that count is dropped here. A bean whose id is not stored simply deletes nothing.
          deletionAdapter.handleMultiple(languages);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction is closed on every path. It commits only if the success mark above was
          // reached.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // The list is empty because every column maps directly to a String or an Integer, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
