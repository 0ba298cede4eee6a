/*
 * Stores purchase rows for GoodsBoughtBean in a Room database and reads them back. An
 * insert-or-replace statement writes each row inside an explicit transaction. A lookup binds four
 * strings into a pooled query and maps the first matching row back into a bean, or returns null.
 * The database handle given to the constructor is shared by both adapters and by every method
 * call.
 */
package app.banner;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvofen.by.wallpaper.module_api.bean.GoodsBoughtBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GoodsBoughtDaoImpl implements GoodsBoughtDao {
  /**
   * Every method and both adapters run against this one database; nothing here opens or closes it.
   */
  private final RoomDatabase database;

  /**
   * Because of INSERT OR REPLACE, a bean whose key collides with a stored row overwrites that row
   * instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<GoodsBoughtBean> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<GoodsBoughtBean> deletionAdapter;

  public GoodsBoughtDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<GoodsBoughtBean>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GoodsBoughtBean` (`goodsId`,`skuId`,`goodsNum`,`userId`,`goodsLinkInfo`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsBoughtBean value) {
        // Parameter positions 1 to 5 follow the column order in createQuery; each nullable string
        // is bound explicitly as NULL when absent.
        if (value.getGoodsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGoodsId());
        }
        if (value.getSkuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkuId());
        }
        // goodsNum comes from a primitive int getter, so it has no null case and is widened to
        // long for binding.
        stmt.bindLong(3, value.getGoodsNum());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getGoodsLinkInfo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGoodsLinkInfo());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<GoodsBoughtBean>(database) {
      @Override
      public String createQuery() {
        // The delete matches on four columns. A null field binds NULL, and in SQL `column = NULL`
        // is never true, so a bean with any of these four fields null deletes nothing.
        return "DELETE FROM `GoodsBoughtBean` WHERE `goodsId` = ? AND `skuId` = ? AND `userId` = ? AND `goodsLinkInfo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsBoughtBean value) {
        if (value.getGoodsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGoodsId());
        }
        if (value.getSkuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkuId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getGoodsLinkInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoodsLinkInfo());
        }
      }
    };
  }

  @Override
  public void insertGoodsBought(GoodsBoughtBean vararg) {
    // This is a blocking call, so Room checks that the current thread is not inside a suspending
    // transaction before touching the database.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(vararg);
      // Marking success before endTransaction commits the insert. If insert throws, this line is
      // skipped and endTransaction rolls the change back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }


  @Override
  public GoodsBoughtBean queryGoodsBought(String goodsId, String skuId, String goodsLinkInfo,
      String userId) {
    // A null argument binds NULL, and `= NULL` never matches, so any null argument makes the
    // method return null.
    final String _sql = "SELECT * FROM GoodsBoughtBean WHERE goodsId = ? AND skuId = ? AND goodsLinkInfo = ? AND userId = ?";
    // The statement is taken from Room's shared pool with room for four arguments and must be
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (goodsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsId);
    }
    _argIndex = 2;
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    _argIndex = 3;
    if (goodsLinkInfo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsLinkInfo);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is looked up by name once. A missing column throws instead of quietly
      // reading the wrong field.
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfGoodsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsNum");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGoodsLinkInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsLinkInfo");
      final GoodsBoughtBean _result;
      // Only the first row is read. With no ORDER BY, SQLite decides which row comes first when
      // several match. An empty cursor yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        final String _tmpSkuId;
        if (_cursor.isNull(_cursorIndexOfSkuId)) {
          _tmpSkuId = null;
        } else {
          _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
        }
        final int _tmpGoodsNum;
        _tmpGoodsNum = _cursor.getInt(_cursorIndexOfGoodsNum);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpGoodsLinkInfo;
        if (_cursor.isNull(_cursorIndexOfGoodsLinkInfo)) {
          _tmpGoodsLinkInfo = null;
        } else {
          _tmpGoodsLinkInfo = _cursor.getString(_cursorIndexOfGoodsLinkInfo);
        }
        _result = new GoodsBoughtBean(_tmpGoodsId,_tmpSkuId,_tmpGoodsNum,_tmpUserId,_tmpGoodsLinkInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, so the statement goes back to the pool only after its results
      // are no longer read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because every column maps directly to a String or an int, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
