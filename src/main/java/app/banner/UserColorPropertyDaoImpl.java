/*
 * Persists UserColorPropertyBean rows in a Room-managed SQLite table and reads them back as beans.
 * Writes go through two statement adapters built once in the constructor: an insert-or-replace
 * adapter that binds all fifteen columns, and a delete adapter that matches four of them. Each
 * write runs inside a transaction on the shared RoomDatabase. Reads acquire a pooled
 * RoomSQLiteQuery, bind arguments in placeholder order, run it through DBUtil and decode each
 * cursor row field by field into a new bean, closing the cursor and releasing the statement in
 * finally. Blocking methods first assert they are not inside a suspending transaction, while the
 * Continuation-taking methods hand the same work to CoroutinesRoom so callers suspend instead of
 * block.
 */
package app.banner;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements UserColorPropertyDao against one RoomDatabase. Apart from that database and the two
 * reusable write adapters it keeps no state, so each call works directly on the table and returns
 * freshly built beans or lists.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserColorPropertyDaoImpl implements UserColorPropertyDao {
  // Database that every statement, cursor and transaction in this class runs on; the adapters
  // below are bound to the same instance.
  private final RoomDatabase __db;

  // Writes whole beans with INSERT OR REPLACE, so a row that conflicts with an existing key
  // replaces the stored row instead of failing the insert.
  private final EntityInsertionAdapter<UserColorPropertyBean> __insertionAdapterOfUserColorPropertyBean;

  // Deletes by the four identifying columns only; the other eleven values of the bean passed in
  // play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<UserColorPropertyBean> __deletionAdapterOfUserColorPropertyBean;

  // Builds both write adapters once against the given database. Each pairs one SQL string with a
  // bind method that copies bean values into the numbered placeholders.
  public UserColorPropertyDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserColorPropertyBean = new EntityInsertionAdapter<UserColorPropertyBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes the bind indexes used below: index 1 is id, 7 is updateTime and 15
        // is paintProgress. Adding or reordering a column means changing this string and bind
        // together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `UserColorPropertyBean` (`id`,`userId`,`linkPackageId`,`linkResId`,`colorJson`,`clickJson`,`updateTime`,`isGif`,`is3D`,`isRewardStatus`,`isPainted`,`isOldData`,`isChallenge`,`workType`,`paintProgress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all fifteen placeholders from one bean. Each nullable string is tested first so that
      // a Java null becomes SQL NULL through bindNull, while the primitive fields are always bound
      // as values.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserColorPropertyBean entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getLinkPackageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLinkPackageId());
        }
        if (entity.getLinkResId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLinkResId());
        }
        if (entity.getColorJson() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getColorJson());
        }
        if (entity.getClickJson() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getClickJson());
        }
        // updateTime is stored as a 64-bit integer; the list queries sort on it in descending
        // order, so rows with larger values come first.
        statement.bindLong(7, entity.getUpdateTime());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // nonzero value back into true.
        final int _tmp = entity.isGif() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.is3D() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // isRewardStatus and isPainted are ints, not booleans, and are stored unchanged, so values
        // other than 0 and 1 survive a round trip; the list queries compare isPainted numerically
        // against a caller's value.
        statement.bindLong(10, entity.isRewardStatus());
        statement.bindLong(11, entity.isPainted());
        final int _tmp_2 = entity.isOldData() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.isChallenge() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        statement.bindLong(14, entity.getWorkType());
        // The float progress is widened to double for binding and narrowed back with getFloat when
        // read; for example 0.75f is stored as 0.75 and returns as 0.75f.
        statement.bindDouble(15, entity.getPaintProgress());
      }
    };
    this.__deletionAdapterOfUserColorPropertyBean = new EntityDeletionOrUpdateAdapter<UserColorPropertyBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // All four columns must equal the bound values. Because SQL equality never matches NULL, a
        // bean with a null id, userId, linkPackageId or linkResId deletes nothing.
        return "DELETE FROM `UserColorPropertyBean` WHERE `id` = ? AND `userId` = ? AND `linkPackageId` = ? AND `linkResId` = ?";
      }

      // Binds the same four values, in WHERE-clause order, that the insert adapter writes at
      // indexes 1 to 4, so a bean read back from the table can be used to delete its own row.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserColorPropertyBean entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getLinkPackageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLinkPackageId());
        }
        if (entity.getLinkResId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLinkResId());
        }
      }
    };
  }

  // Blocking single insert on the calling thread. The transaction makes the write all-or-nothing:
  // if insert throws, setTransactionSuccessful is skipped and endTransaction rolls the change
  // back.
  @Override
  public void insertUserColorProperty(final UserColorPropertyBean userColorBean) {
    // Fails fast when this blocking call is made from a coroutine context that belongs to a
    // suspending Room transaction, instead of running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserColorPropertyBean.insert(userColorBean);
      // Must come after the insert and before endTransaction; only a transaction marked successful
      // is committed when it ends.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the single insert. CoroutinesRoom.execute with inTransaction true schedules
  // the callable for Room's transaction handling and returns an object that lets the calling
  // coroutine suspend until the insert finishes.
  @Override
  public Object insertUserColorPropertyAsync(final UserColorPropertyBean userColorBean,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The callable opens its own transaction as well, so a failing insert skips
        // setTransactionSuccessful and endTransaction rolls the write back before the exception
        // reaches the coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserColorPropertyBean.insert(userColorBean);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin unit value the suspending caller receives on success.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list in one transaction, so either every bean is written or, if one fails,
  // none are. An empty list commits with no change, and a later bean whose key matches an earlier
  // one replaces it.
  @Override
  public Object insertUserColorPropertiesAsync(final List<UserColorPropertyBean> userColorData,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter loops over the list with its single prepared statement, rebinding each
          // bean rather than building a new statement per item.
          __insertionAdapterOfUserColorPropertyBean.insert(userColorData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking delete of the row matching the bean's four key columns. handle returns the number of
  // rows removed, which is dropped here, so a bean with no matching row completes without error.
  @Override
  public void deleteUserColorProperty(final UserColorPropertyBean userColorBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the four key values through the deletion adapter and executes the DELETE inside the
      // transaction opened above.
      __deletionAdapterOfUserColorPropertyBean.handle(userColorBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row for this user and linkResId, or null when none matches. Arguments are
  // bound in SQL order, userId at index 1, although linkResId comes first in the signature. A null
  // argument always yields null, since "= NULL" matches nothing.
  @Override
  public UserColorPropertyBean queryByLinkResId(final String linkResId, final String userId) {
    // limit 1 has no ORDER BY, so if several rows share userId and linkResId, SQLite decides which
    // one is returned.
    final String _sql = "SELECT * FROM UserColorPropertyBean where userId = ? and linkResId = ? limit 1";
    // Takes a two-argument statement from Room's shared pool; it goes back to the pool through
    // release in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (linkResId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, linkResId);
    }
    // Checked after binding and before touching the database, so the guard trips before any query
    // runs on the wrong context.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; false asks DBUtil not to copy the cursor into memory, and null
    // means no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before reading, so the SELECT * column order
      // does not matter; a missing column throws here rather than yielding misplaced values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLinkPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPackageId");
      final int _cursorIndexOfLinkResId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkResId");
      final int _cursorIndexOfColorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "colorJson");
      final int _cursorIndexOfClickJson = CursorUtil.getColumnIndexOrThrow(_cursor, "clickJson");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsGif = CursorUtil.getColumnIndexOrThrow(_cursor, "isGif");
      final int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "is3D");
      final int _cursorIndexOfIsRewardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isRewardStatus");
      final int _cursorIndexOfIsPainted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPainted");
      final int _cursorIndexOfIsOldData = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldData");
      final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallenge");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfPaintProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "paintProgress");
      final UserColorPropertyBean _result;
      // Only the first row is read; with limit 1 there is at most one, and an empty result takes
      // the else branch and returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        // Each string column is checked with isNull so that SQL NULL maps to Java null explicitly
        // before getString is called.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpLinkPackageId;
        if (_cursor.isNull(_cursorIndexOfLinkPackageId)) {
          _tmpLinkPackageId = null;
        } else {
          _tmpLinkPackageId = _cursor.getString(_cursorIndexOfLinkPackageId);
        }
        final String _tmpLinkResId;
        if (_cursor.isNull(_cursorIndexOfLinkResId)) {
          _tmpLinkResId = null;
        } else {
          _tmpLinkResId = _cursor.getString(_cursorIndexOfLinkResId);
        }
        final String _tmpColorJson;
        if (_cursor.isNull(_cursorIndexOfColorJson)) {
          _tmpColorJson = null;
        } else {
          _tmpColorJson = _cursor.getString(_cursorIndexOfColorJson);
        }
        final String _tmpClickJson;
        if (_cursor.isNull(_cursorIndexOfClickJson)) {
          _tmpClickJson = null;
        } else {
          _tmpClickJson = _cursor.getString(_cursorIndexOfClickJson);
        }
        final long _tmpUpdateTime;
        // Primitive columns are read without a null check; their values go straight into the
        // constructor.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final boolean _tmpIsGif;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGif);
        // Any nonzero stored value reads as true, matching the 1/0 encoding in bind; for example a
        // stored 1 gives true and 0 gives false.
        _tmpIsGif = _tmp != 0;
        final boolean _tmpIs3D;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs3D);
        _tmpIs3D = _tmp_1 != 0;
        final int _tmpIsRewardStatus;
        // Read as plain ints so the full stored value reaches the bean, unlike the four columns
        // decoded to booleans.
        _tmpIsRewardStatus = _cursor.getInt(_cursorIndexOfIsRewardStatus);
        final int _tmpIsPainted;
        _tmpIsPainted = _cursor.getInt(_cursorIndexOfIsPainted);
        final boolean _tmpIsOldData;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOldData);
        _tmpIsOldData = _tmp_2 != 0;
        final boolean _tmpIsChallenge;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChallenge);
        _tmpIsChallenge = _tmp_3 != 0;
        final int _tmpWorkType;
        _tmpWorkType = _cursor.getInt(_cursorIndexOfWorkType);
        final float _tmpPaintProgress;
        _tmpPaintProgress = _cursor.getFloat(_cursorIndexOfPaintProgress);
        // The bean is built through its fifteen-argument constructor, whose parameter order must
        // match this argument order; swapping two Strings or two ints would still compile but
        // misplace data.
        _result = new UserColorPropertyBean(_tmpId,_tmpUserId,_tmpLinkPackageId,_tmpLinkResId,_tmpColorJson,_tmpClickJson,_tmpUpdateTime,_tmpIsGif,_tmpIs3D,_tmpIsRewardStatus,_tmpIsPainted,_tmpIsOldData,_tmpIsChallenge,_tmpWorkType,_tmpPaintProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when decoding
      // throws, so the cursor never leaks and the pooled statement is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as queryByLinkResId but matches taskId against the id column. It returns null on no
  // match, or when userId or taskId is null, since "= NULL" matches nothing.
  @Override
  public UserColorPropertyBean queryById(final String taskId, final String userId) {
    // As above, limit 1 without ORDER BY leaves the choice among several matching rows to SQLite.
    final String _sql = "SELECT * FROM UserColorPropertyBean where userId = ? and id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup and decoding as queryByLinkResId; a schema change has to be applied to
      // every copy of this block in the class, or one method will read stale columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLinkPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPackageId");
      final int _cursorIndexOfLinkResId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkResId");
      final int _cursorIndexOfColorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "colorJson");
      final int _cursorIndexOfClickJson = CursorUtil.getColumnIndexOrThrow(_cursor, "clickJson");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsGif = CursorUtil.getColumnIndexOrThrow(_cursor, "isGif");
      final int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "is3D");
      final int _cursorIndexOfIsRewardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isRewardStatus");
      final int _cursorIndexOfIsPainted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPainted");
      final int _cursorIndexOfIsOldData = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldData");
      final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallenge");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfPaintProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "paintProgress");
      final UserColorPropertyBean _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpLinkPackageId;
        if (_cursor.isNull(_cursorIndexOfLinkPackageId)) {
          _tmpLinkPackageId = null;
        } else {
          _tmpLinkPackageId = _cursor.getString(_cursorIndexOfLinkPackageId);
        }
        final String _tmpLinkResId;
        if (_cursor.isNull(_cursorIndexOfLinkResId)) {
          _tmpLinkResId = null;
        } else {
          _tmpLinkResId = _cursor.getString(_cursorIndexOfLinkResId);
        }
        final String _tmpColorJson;
        if (_cursor.isNull(_cursorIndexOfColorJson)) {
          _tmpColorJson = null;
        } else {
          _tmpColorJson = _cursor.getString(_cursorIndexOfColorJson);
        }
        final String _tmpClickJson;
        if (_cursor.isNull(_cursorIndexOfClickJson)) {
          _tmpClickJson = null;
        } else {
          _tmpClickJson = _cursor.getString(_cursorIndexOfClickJson);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final boolean _tmpIsGif;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGif);
        _tmpIsGif = _tmp != 0;
        final boolean _tmpIs3D;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs3D);
        _tmpIs3D = _tmp_1 != 0;
        final int _tmpIsRewardStatus;
        _tmpIsRewardStatus = _cursor.getInt(_cursorIndexOfIsRewardStatus);
        final int _tmpIsPainted;
        _tmpIsPainted = _cursor.getInt(_cursorIndexOfIsPainted);
        final boolean _tmpIsOldData;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOldData);
        _tmpIsOldData = _tmp_2 != 0;
        final boolean _tmpIsChallenge;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChallenge);
        _tmpIsChallenge = _tmp_3 != 0;
        final int _tmpWorkType;
        _tmpWorkType = _cursor.getInt(_cursorIndexOfWorkType);
        final float _tmpPaintProgress;
        _tmpPaintProgress = _cursor.getFloat(_cursorIndexOfPaintProgress);
        _result = new UserColorPropertyBean(_tmpId,_tmpUserId,_tmpLinkPackageId,_tmpLinkResId,_tmpColorJson,_tmpClickJson,_tmpUpdateTime,_tmpIsGif,_tmpIs3D,_tmpIsRewardStatus,_tmpIsPainted,_tmpIsOldData,_tmpIsChallenge,_tmpWorkType,_tmpPaintProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by user, linkResId and both flags; taskId is compared against linkResId, not
  // id. For example isOldData true and isChallenge false bind 1 and 0, matching only rows stored
  // with exactly those values.
  @Override
  public UserColorPropertyBean queryChallengeUserColorProperty(final String taskId,
      final String userId, final boolean isOldData, final boolean isChallenge) {
    // Four placeholders in this order: userId, linkResId, isOldData, isChallenge; the acquire
    // count of 4 must match them.
    final String _sql = "SELECT * FROM UserColorPropertyBean where userId = ? and linkResId = ? and isOldData = ? and isChallenge = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    _argIndex = 3;
    // Converted to 1/0 because SQLite has no boolean type. A row whose flag column holds another
    // nonzero value would read back as true, yet it would not match here.
    final int _tmp = isOldData ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1 = isChallenge ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLinkPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPackageId");
      final int _cursorIndexOfLinkResId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkResId");
      final int _cursorIndexOfColorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "colorJson");
      final int _cursorIndexOfClickJson = CursorUtil.getColumnIndexOrThrow(_cursor, "clickJson");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsGif = CursorUtil.getColumnIndexOrThrow(_cursor, "isGif");
      final int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "is3D");
      final int _cursorIndexOfIsRewardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isRewardStatus");
      final int _cursorIndexOfIsPainted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPainted");
      final int _cursorIndexOfIsOldData = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldData");
      final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallenge");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfPaintProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "paintProgress");
      final UserColorPropertyBean _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpLinkPackageId;
        if (_cursor.isNull(_cursorIndexOfLinkPackageId)) {
          _tmpLinkPackageId = null;
        } else {
          _tmpLinkPackageId = _cursor.getString(_cursorIndexOfLinkPackageId);
        }
        final String _tmpLinkResId;
        if (_cursor.isNull(_cursorIndexOfLinkResId)) {
          _tmpLinkResId = null;
        } else {
          _tmpLinkResId = _cursor.getString(_cursorIndexOfLinkResId);
        }
        final String _tmpColorJson;
        if (_cursor.isNull(_cursorIndexOfColorJson)) {
          _tmpColorJson = null;
        } else {
          _tmpColorJson = _cursor.getString(_cursorIndexOfColorJson);
        }
        final String _tmpClickJson;
        if (_cursor.isNull(_cursorIndexOfClickJson)) {
          _tmpClickJson = null;
        } else {
          _tmpClickJson = _cursor.getString(_cursorIndexOfClickJson);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final boolean _tmpIsGif;
        // Numbering continues from _tmp_2 because _tmp and _tmp_1 already hold the bound flag
        // values in this method's scope.
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGif);
        _tmpIsGif = _tmp_2 != 0;
        final boolean _tmpIs3D;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIs3D);
        _tmpIs3D = _tmp_3 != 0;
        final int _tmpIsRewardStatus;
        _tmpIsRewardStatus = _cursor.getInt(_cursorIndexOfIsRewardStatus);
        final int _tmpIsPainted;
        _tmpIsPainted = _cursor.getInt(_cursorIndexOfIsPainted);
        final boolean _tmpIsOldData;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsOldData);
        _tmpIsOldData = _tmp_4 != 0;
        final boolean _tmpIsChallenge;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsChallenge);
        _tmpIsChallenge = _tmp_5 != 0;
        final int _tmpWorkType;
        _tmpWorkType = _cursor.getInt(_cursorIndexOfWorkType);
        final float _tmpPaintProgress;
        _tmpPaintProgress = _cursor.getFloat(_cursorIndexOfPaintProgress);
        // Builds the bean in the same fifteen-argument order as the other readers, so the flags
        // come back from the row, not from the arguments.
        _result = new UserColorPropertyBean(_tmpId,_tmpUserId,_tmpLinkPackageId,_tmpLinkResId,_tmpColorJson,_tmpClickJson,_tmpUpdateTime,_tmpIsGif,_tmpIs3D,_tmpIsRewardStatus,_tmpIsPainted,_tmpIsOldData,_tmpIsChallenge,_tmpWorkType,_tmpPaintProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, across all users, whose isPainted differs from the argument, newest
  // updateTime first. For example, passing 0 drops rows with isPainted 0 and keeps those with 1 or
  // 2. No match gives an empty list, never null.
  @Override
  public List<UserColorPropertyBean> getUserColorPropertyList(final int isPainted) {
    final String _sql = "SELECT * FROM UserColorPropertyBean where isPainted != ? ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound with bindLong because isPainted is an int column; it is compared with "!=", so the
    // value names the state to exclude.
    _statement.bindLong(_argIndex, isPainted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLinkPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPackageId");
      final int _cursorIndexOfLinkResId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkResId");
      final int _cursorIndexOfColorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "colorJson");
      final int _cursorIndexOfClickJson = CursorUtil.getColumnIndexOrThrow(_cursor, "clickJson");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsGif = CursorUtil.getColumnIndexOrThrow(_cursor, "isGif");
      final int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "is3D");
      final int _cursorIndexOfIsRewardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isRewardStatus");
      final int _cursorIndexOfIsPainted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPainted");
      final int _cursorIndexOfIsOldData = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldData");
      final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallenge");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfPaintProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "paintProgress");
      // Presized from getCount so the list never grows while the loop fills it.
      final List<UserColorPropertyBean> _result = new ArrayList<UserColorPropertyBean>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits each row exactly once and
      // none on an empty result.
      while (_cursor.moveToNext()) {
        final UserColorPropertyBean _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpLinkPackageId;
        if (_cursor.isNull(_cursorIndexOfLinkPackageId)) {
          _tmpLinkPackageId = null;
        } else {
          _tmpLinkPackageId = _cursor.getString(_cursorIndexOfLinkPackageId);
        }
        final String _tmpLinkResId;
        if (_cursor.isNull(_cursorIndexOfLinkResId)) {
          _tmpLinkResId = null;
        } else {
          _tmpLinkResId = _cursor.getString(_cursorIndexOfLinkResId);
        }
        final String _tmpColorJson;
        if (_cursor.isNull(_cursorIndexOfColorJson)) {
          _tmpColorJson = null;
        } else {
          _tmpColorJson = _cursor.getString(_cursorIndexOfColorJson);
        }
        final String _tmpClickJson;
        if (_cursor.isNull(_cursorIndexOfClickJson)) {
          _tmpClickJson = null;
        } else {
          _tmpClickJson = _cursor.getString(_cursorIndexOfClickJson);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final boolean _tmpIsGif;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGif);
        _tmpIsGif = _tmp != 0;
        final boolean _tmpIs3D;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs3D);
        _tmpIs3D = _tmp_1 != 0;
        final int _tmpIsRewardStatus;
        _tmpIsRewardStatus = _cursor.getInt(_cursorIndexOfIsRewardStatus);
        final int _tmpIsPainted;
        _tmpIsPainted = _cursor.getInt(_cursorIndexOfIsPainted);
        final boolean _tmpIsOldData;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOldData);
        _tmpIsOldData = _tmp_2 != 0;
        final boolean _tmpIsChallenge;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChallenge);
        _tmpIsChallenge = _tmp_3 != 0;
        final int _tmpWorkType;
        _tmpWorkType = _cursor.getInt(_cursorIndexOfWorkType);
        final float _tmpPaintProgress;
        _tmpPaintProgress = _cursor.getFloat(_cursorIndexOfPaintProgress);
        _item = new UserColorPropertyBean(_tmpId,_tmpUserId,_tmpLinkPackageId,_tmpLinkResId,_tmpColorJson,_tmpClickJson,_tmpUpdateTime,_tmpIsGif,_tmpIs3D,_tmpIsRewardStatus,_tmpIsPainted,_tmpIsOldData,_tmpIsChallenge,_tmpWorkType,_tmpPaintProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // getUserColorPropertyList with an extra workType equality. For example, (0, 2) returns rows
  // with isPainted not 0 and workType 2, newest first, across all users.
  @Override
  public List<UserColorPropertyBean> getUserColorPropertyListByWorkType(final int isPainted,
      final int workType) {
    final String _sql = "SELECT * FROM UserColorPropertyBean where isPainted != ? and workType = ? ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isPainted);
    _argIndex = 2;
    // workType is the second placeholder, after isPainted, matching the order of the two tests in
    // the SQL.
    _statement.bindLong(_argIndex, workType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLinkPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPackageId");
      final int _cursorIndexOfLinkResId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkResId");
      final int _cursorIndexOfColorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "colorJson");
      final int _cursorIndexOfClickJson = CursorUtil.getColumnIndexOrThrow(_cursor, "clickJson");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsGif = CursorUtil.getColumnIndexOrThrow(_cursor, "isGif");
      final int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "is3D");
      final int _cursorIndexOfIsRewardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isRewardStatus");
      final int _cursorIndexOfIsPainted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPainted");
      final int _cursorIndexOfIsOldData = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldData");
      final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallenge");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfPaintProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "paintProgress");
      final List<UserColorPropertyBean> _result = new ArrayList<UserColorPropertyBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserColorPropertyBean _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpLinkPackageId;
        if (_cursor.isNull(_cursorIndexOfLinkPackageId)) {
          _tmpLinkPackageId = null;
        } else {
          _tmpLinkPackageId = _cursor.getString(_cursorIndexOfLinkPackageId);
        }
        final String _tmpLinkResId;
        if (_cursor.isNull(_cursorIndexOfLinkResId)) {
          _tmpLinkResId = null;
        } else {
          _tmpLinkResId = _cursor.getString(_cursorIndexOfLinkResId);
        }
        final String _tmpColorJson;
        if (_cursor.isNull(_cursorIndexOfColorJson)) {
          _tmpColorJson = null;
        } else {
          _tmpColorJson = _cursor.getString(_cursorIndexOfColorJson);
        }
        final String _tmpClickJson;
        if (_cursor.isNull(_cursorIndexOfClickJson)) {
          _tmpClickJson = null;
        } else {
          _tmpClickJson = _cursor.getString(_cursorIndexOfClickJson);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final boolean _tmpIsGif;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGif);
        _tmpIsGif = _tmp != 0;
        final boolean _tmpIs3D;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs3D);
        _tmpIs3D = _tmp_1 != 0;
        final int _tmpIsRewardStatus;
        _tmpIsRewardStatus = _cursor.getInt(_cursorIndexOfIsRewardStatus);
        final int _tmpIsPainted;
        _tmpIsPainted = _cursor.getInt(_cursorIndexOfIsPainted);
        final boolean _tmpIsOldData;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOldData);
        _tmpIsOldData = _tmp_2 != 0;
        final boolean _tmpIsChallenge;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChallenge);
        _tmpIsChallenge = _tmp_3 != 0;
        final int _tmpWorkType;
        _tmpWorkType = _cursor.getInt(_cursorIndexOfWorkType);
        final float _tmpPaintProgress;
        _tmpPaintProgress = _cursor.getFloat(_cursorIndexOfPaintProgress);
        _item = new UserColorPropertyBean(_tmpId,_tmpUserId,_tmpLinkPackageId,_tmpLinkResId,_tmpColorJson,_tmpClickJson,_tmpUpdateTime,_tmpIsGif,_tmpIs3D,_tmpIsRewardStatus,_tmpIsPainted,_tmpIsOldData,_tmpIsChallenge,_tmpWorkType,_tmpPaintProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending query for rows whose workType equals the argument, newest updateTime first, across
  // all users. inTransaction is false, so Room runs it as a plain read rather than inside a
  // transaction.
  @Override
  public Object getUserColorPropertyListNoWorkType(final int workType,
      final Continuation<? super List<UserColorPropertyBean>> continuation) {
    final String _sql = "SELECT * FROM UserColorPropertyBean where workType = ? ORDER BY updateTime DESC";
    // The statement is acquired and bound on the caller's thread, but queried and released inside
    // the callable, so it stays out of the pool until the read finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workType);
    // Created so that CoroutinesRoom can signal cancellation of the read when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserColorPropertyBean>>() {
      @Override
      @NonNull
      public List<UserColorPropertyBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Decodes rows exactly as the blocking list queries do; this copy must change together
          // with them when a column changes.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLinkPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPackageId");
          final int _cursorIndexOfLinkResId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkResId");
          final int _cursorIndexOfColorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "colorJson");
          final int _cursorIndexOfClickJson = CursorUtil.getColumnIndexOrThrow(_cursor, "clickJson");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsGif = CursorUtil.getColumnIndexOrThrow(_cursor, "isGif");
          final int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "is3D");
          final int _cursorIndexOfIsRewardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isRewardStatus");
          final int _cursorIndexOfIsPainted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPainted");
          final int _cursorIndexOfIsOldData = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldData");
          final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallenge");
          final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
          final int _cursorIndexOfPaintProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "paintProgress");
          // The list is built inside the callable and handed to the continuation as the suspending
          // call's result.
          final List<UserColorPropertyBean> _result = new ArrayList<UserColorPropertyBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserColorPropertyBean _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpLinkPackageId;
            if (_cursor.isNull(_cursorIndexOfLinkPackageId)) {
              _tmpLinkPackageId = null;
            } else {
              _tmpLinkPackageId = _cursor.getString(_cursorIndexOfLinkPackageId);
            }
            final String _tmpLinkResId;
            if (_cursor.isNull(_cursorIndexOfLinkResId)) {
              _tmpLinkResId = null;
            } else {
              _tmpLinkResId = _cursor.getString(_cursorIndexOfLinkResId);
            }
            final String _tmpColorJson;
            if (_cursor.isNull(_cursorIndexOfColorJson)) {
              _tmpColorJson = null;
            } else {
              _tmpColorJson = _cursor.getString(_cursorIndexOfColorJson);
            }
            final String _tmpClickJson;
            if (_cursor.isNull(_cursorIndexOfClickJson)) {
              _tmpClickJson = null;
            } else {
              _tmpClickJson = _cursor.getString(_cursorIndexOfClickJson);
            }
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final boolean _tmpIsGif;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGif);
            _tmpIsGif = _tmp != 0;
            final boolean _tmpIs3D;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIs3D);
            _tmpIs3D = _tmp_1 != 0;
            final int _tmpIsRewardStatus;
            _tmpIsRewardStatus = _cursor.getInt(_cursorIndexOfIsRewardStatus);
            final int _tmpIsPainted;
            _tmpIsPainted = _cursor.getInt(_cursorIndexOfIsPainted);
            final boolean _tmpIsOldData;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOldData);
            _tmpIsOldData = _tmp_2 != 0;
            final boolean _tmpIsChallenge;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsChallenge);
            _tmpIsChallenge = _tmp_3 != 0;
            final int _tmpWorkType;
            _tmpWorkType = _cursor.getInt(_cursorIndexOfWorkType);
            final float _tmpPaintProgress;
            _tmpPaintProgress = _cursor.getFloat(_cursorIndexOfPaintProgress);
            _item = new UserColorPropertyBean(_tmpId,_tmpUserId,_tmpLinkPackageId,_tmpLinkResId,_tmpColorJson,_tmpClickJson,_tmpUpdateTime,_tmpIsGif,_tmpIs3D,_tmpIsRewardStatus,_tmpIsPainted,_tmpIsOldData,_tmpIsChallenge,_tmpWorkType,_tmpPaintProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in the outer method, because the outer method returns before
          // the query has run.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns this user's rows whose linkPackageId is in the given list, in no guaranteed order
  // since there is no ORDER BY. The SQL is built on every call because the number of placeholders
  // depends on the list size.
  @Override
  public List<UserColorPropertyBean> queryUserColorPropertiesByPackageIds(final String userId,
      final List<String> linkPackageIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM UserColorPropertyBean WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND linkPackageId in (");
    // linkPackageIds must be non-null: size() on null throws before any SQL runs. An empty list
    // yields "IN ()", which SQLite accepts and which matches nothing, so the result is an empty
    // list.
    final int _inputSize = linkPackageIds.size();
    // Appends one "?" per element, separated by commas; for example three ids produce "IN
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for userId plus one per list element; three ids give 1 + 3 = 4, which must equal
    // the placeholder count in the built SQL.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // List elements fill indexes 2 onward, after userId at 1. A null element binds NULL, which the
    // IN test never matches, and a repeated id only repeats a placeholder without duplicating
    // rows.
    _argIndex = 2;
    for (String _item : linkPackageIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread after the guard above, like the other blocking reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLinkPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPackageId");
      final int _cursorIndexOfLinkResId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkResId");
      final int _cursorIndexOfColorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "colorJson");
      final int _cursorIndexOfClickJson = CursorUtil.getColumnIndexOrThrow(_cursor, "clickJson");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsGif = CursorUtil.getColumnIndexOrThrow(_cursor, "isGif");
      final int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "is3D");
      final int _cursorIndexOfIsRewardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isRewardStatus");
      final int _cursorIndexOfIsPainted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPainted");
      final int _cursorIndexOfIsOldData = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldData");
      final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallenge");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfPaintProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "paintProgress");
      // Capacity comes from the matched row count, which can differ from the number of ids passed
      // in: an id may match several rows or none.
      final List<UserColorPropertyBean> _result = new ArrayList<UserColorPropertyBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserColorPropertyBean _item_1;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpLinkPackageId;
        if (_cursor.isNull(_cursorIndexOfLinkPackageId)) {
          _tmpLinkPackageId = null;
        } else {
          _tmpLinkPackageId = _cursor.getString(_cursorIndexOfLinkPackageId);
        }
        final String _tmpLinkResId;
        if (_cursor.isNull(_cursorIndexOfLinkResId)) {
          _tmpLinkResId = null;
        } else {
          _tmpLinkResId = _cursor.getString(_cursorIndexOfLinkResId);
        }
        final String _tmpColorJson;
        if (_cursor.isNull(_cursorIndexOfColorJson)) {
          _tmpColorJson = null;
        } else {
          _tmpColorJson = _cursor.getString(_cursorIndexOfColorJson);
        }
        final String _tmpClickJson;
        if (_cursor.isNull(_cursorIndexOfClickJson)) {
          _tmpClickJson = null;
        } else {
          _tmpClickJson = _cursor.getString(_cursorIndexOfClickJson);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final boolean _tmpIsGif;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGif);
        _tmpIsGif = _tmp != 0;
        final boolean _tmpIs3D;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs3D);
        _tmpIs3D = _tmp_1 != 0;
        final int _tmpIsRewardStatus;
        _tmpIsRewardStatus = _cursor.getInt(_cursorIndexOfIsRewardStatus);
        final int _tmpIsPainted;
        _tmpIsPainted = _cursor.getInt(_cursorIndexOfIsPainted);
        final boolean _tmpIsOldData;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOldData);
        _tmpIsOldData = _tmp_2 != 0;
        final boolean _tmpIsChallenge;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChallenge);
        _tmpIsChallenge = _tmp_3 != 0;
        final int _tmpWorkType;
        _tmpWorkType = _cursor.getInt(_cursorIndexOfWorkType);
        final float _tmpPaintProgress;
        _tmpPaintProgress = _cursor.getFloat(_cursorIndexOfPaintProgress);
        _item_1 = new UserColorPropertyBean(_tmpId,_tmpUserId,_tmpLinkPackageId,_tmpLinkResId,_tmpColorJson,_tmpClickJson,_tmpUpdateTime,_tmpIsGif,_tmpIs3D,_tmpIsRewardStatus,_tmpIsPainted,_tmpIsOldData,_tmpIsChallenge,_tmpWorkType,_tmpPaintProgress);
        _result.add(_item_1);
      }
      // Holds one bean per matching row, in cursor order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converters this DAO depends on; it needs none, since every column maps
  // directly to a String, long, int, float or boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
