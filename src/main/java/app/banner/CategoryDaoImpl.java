/*
 * Stores and reads category rows in a Room database for the CategoryDao interface.
 * insertCategories and deleteCategories run batch writes through two entity adapters, each inside
 * one transaction on a coroutine through CoroutinesRoom. queryCategoriesByType reads the matching
 * categories and builds a tree beneath each one. Under a category come extension-category rows
 * matched by categoryId, then the business package each of those names by packageId, then that
 * package's resource contents matched by businessPackageId. Each level makes a first cursor pass
 * to gather keys into an ArrayMap, lets the next level's loader fill that map, and builds objects
 * in a second pass.
 */
package app.banner;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import relation.BeanBusinessRelation;
import relation.BeanCategoryRelation;
import relation.BeanExtensionCategoryRelation;

import com.calvofen.by.wallpaper.module_api.bean.BeanBusinessPackageDBM;
import com.calvofen.by.wallpaper.module_api.bean.BeanCategoryDBM;
import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM;
import com.calvofen.by.wallpaper.module_api.bean.BeanExtensionCategoryDBM;
import com.calvofen.by.wallpaper.module_api.bean.BeanPackageSnapshotDBM;
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The unchecked suppression covers the Map casts passed to putAll when loadBusinessPackages merges
 * chunk results back. Instances keep the database and the adapters built in the constructor, reuse
 * them for every call and cache no results between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoImpl implements CategoryDao {
  // Every query, adapter and transaction in this class runs against this database. The private
  // loaders query it directly and open no transaction of their own, so they rely on the caller's.
  private final RoomDatabase __db;

  // Writes whole BeanCategoryDBM rows with INSERT OR REPLACE; within this class only
  // insertCategories calls it.
  private final EntityInsertionAdapter<BeanCategoryDBM> __insertionAdapterOfBeanCategoryDBM;

  // Removes rows by id alone; the other 36 fields of each object passed in play no part in the
  // delete.
  private final EntityDeletionOrUpdateAdapter<BeanCategoryDBM> __deletionAdapterOfBeanCategoryDBM;

  private final EntityDeletionOrUpdateAdapter<BeanCategoryDBM> __updateAdapterOfBeanCategoryDBM;

  // Builds the adapters once, each tied to __db, so the SQL text and binding logic stay fixed for
  // the life of the instance.
  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery and bind together define one insert: bind fills the statement's 37 parameters
    // from one entity, and the adapter runs it once per entity.
    this.__insertionAdapterOfBeanCategoryDBM = new EntityInsertionAdapter<BeanCategoryDBM>(__db) {
      @Override
      public String createQuery() {
        // The 37 columns here and the 37 placeholders are matched by position to bind indexes 1 to
        // 37 below, so a column added, removed or moved must change this list, the placeholder
        // count and bind together. OR REPLACE means a row whose key already exists is replaced
        // whole, so fields left null in the new object overwrite stored values with NULL.
        return "INSERT OR REPLACE INTO `BeanCategoryDBM` (`id`,`creator`,`createTime`,`updater`,`updateTime`,`deleted`,`projectId`,`defaultText`,`platform`,`type`,`sequence`,`status`,`bizType`,`showVersion`,`projectName`,`platformName`,`typeName`,`kkrBusinessPackageList`,`kkrExtensionCategoryList`,`pageSize`,`startDate`,`endDate`,`coverPicture`,`okPicture`,`isPereferenceTag`,`startDateTimeStamp`,`endDateTimeStamp`,`worksTotal`,`androidProductId`,`androidProProductId`,`briefIntroduction`,`updateFrequency`,`payTypeDesc`,`isBought`,`mainTitle`,`subTitle`,`background`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field is checked first and bound as SQL NULL when absent. Values that are
      // present bind as text or as integers according to their Java type.
      @Override
      public void bind(SupportSQLiteStatement statement, BeanCategoryDBM value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getCreator() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCreator());
        }
        if (value.getCreateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCreateTime());
        }
        if (value.getUpdater() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdater());
        }
        if (value.getUpdateTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUpdateTime());
        }
        // deleted is stored as an integer so that queryCategoriesByType's deleted = 0 filter can
        // match it. A category saved with a null deleted stores NULL, and NULL = 0 is never true
        // in SQL, so such a category never appears in that query's results.
        if (value.getDeleted() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getDeleted());
        }
        if (value.getProjectId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getProjectId());
        }
        if (value.getDefaultText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDefaultText());
        }
        if (value.getPlatform() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPlatform());
        }
        if (value.getType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getType());
        }
        // sequence is the sort key of queryCategoriesByType, which orders by it descending. A row
        // saved with a null sequence therefore sorts after every numbered row there, because
        // SQLite ranks NULL below every number.
        if (value.getSequence() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getSequence());
        }
        if (value.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getStatus());
        }
        if (value.getBizType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getBizType());
        }
        if (value.getShowVersion() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getShowVersion());
        }
        if (value.getProjectName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getProjectName());
        }
        if (value.getPlatformName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getPlatformName());
        }
        if (value.getTypeName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getTypeName());
        }
        if (value.getKkrBusinessPackageList() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getKkrBusinessPackageList());
        }
        if (value.getKkrExtensionCategoryList() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getKkrExtensionCategoryList());
        }
        if (value.getPageSize() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getPageSize());
        }
        if (value.getStartDate() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getEndDate());
        }
        if (value.getCoverPicture() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getCoverPicture());
        }
        if (value.getOkPicture() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getOkPicture());
        }
        if (value.isPereferenceTag() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.isPereferenceTag());
        }
        // The two timestamps are bound with no null check, unlike the fields around them, so any
        // row this adapter writes has integers in both columns.
        statement.bindLong(26, value.getStartDateTimeStamp());
        statement.bindLong(27, value.getEndDateTimeStamp());
        if (value.getWorksTotal() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getWorksTotal());
        }
        if (value.getAndroidProductId() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getAndroidProductId());
        }
        if (value.getAndroidProProductId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getAndroidProProductId());
        }
        if (value.getBriefIntroduction() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getBriefIntroduction());
        }
        if (value.getUpdateFrequency() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getUpdateFrequency());
        }
        if (value.getPayTypeDesc() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getPayTypeDesc());
        }
        // isBought is stored as an integer flag: true binds 1 and false binds 0.
        // queryCategoriesByType turns it back into a boolean with != 0.
        final int _tmp;
        _tmp = value.isBought() ? 1 : 0;
        statement.bindLong(34, _tmp);
        if (value.getMainTitle() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getMainTitle());
        }
        if (value.getSubTitle() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getSubTitle());
        }
        if (value.getBackground() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getBackground());
        }
      }
    };
    // The delete binds only the id, as its single parameter.
    this.__deletionAdapterOfBeanCategoryDBM = new EntityDeletionOrUpdateAdapter<BeanCategoryDBM>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; a row with any other stored field values is still removed if the id
        // matches.
        return "DELETE FROM `BeanCategoryDBM` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BeanCategoryDBM value) {
        // A null id binds NULL, and id = NULL matches no row in SQL, so an object without an id
        // deletes nothing and raises no error.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBeanCategoryDBM = new EntityDeletionOrUpdateAdapter<BeanCategoryDBM>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `BeanCategoryDBM` SET `id` = ?,`creator` = ?,`createTime` = ?,`updater` = ?,`updateTime` = ?,`deleted` = ?,`projectId` = ?,`defaultText` = ?,`platform` = ?,`type` = ?,`sequence` = ?,`status` = ?,`bizType` = ?,`showVersion` = ?,`projectName` = ?,`platformName` = ?,`typeName` = ?,`kkrBusinessPackageList` = ?,`kkrExtensionCategoryList` = ?,`pageSize` = ?,`startDate` = ?,`endDate` = ?,`coverPicture` = ?,`okPicture` = ?,`isPereferenceTag` = ?,`startDateTimeStamp` = ?,`endDateTimeStamp` = ?,`worksTotal` = ?,`androidProductId` = ?,`androidProProductId` = ?,`briefIntroduction` = ?,`updateFrequency` = ?,`payTypeDesc` = ?,`isBought` = ?,`mainTitle` = ?,`subTitle` = ?,`background` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BeanCategoryDBM value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getCreator() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCreator());
        }
        if (value.getCreateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCreateTime());
        }
        if (value.getUpdater() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdater());
        }
        if (value.getUpdateTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUpdateTime());
        }
        if (value.getDeleted() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getDeleted());
        }
        if (value.getProjectId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getProjectId());
        }
        if (value.getDefaultText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDefaultText());
        }
        if (value.getPlatform() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPlatform());
        }
        if (value.getType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getType());
        }
        if (value.getSequence() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getSequence());
        }
        if (value.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getStatus());
        }
        if (value.getBizType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getBizType());
        }
        if (value.getShowVersion() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getShowVersion());
        }
        if (value.getProjectName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getProjectName());
        }
        if (value.getPlatformName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getPlatformName());
        }
        if (value.getTypeName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getTypeName());
        }
        if (value.getKkrBusinessPackageList() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getKkrBusinessPackageList());
        }
        if (value.getKkrExtensionCategoryList() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getKkrExtensionCategoryList());
        }
        if (value.getPageSize() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getPageSize());
        }
        if (value.getStartDate() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getEndDate());
        }
        if (value.getCoverPicture() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getCoverPicture());
        }
        if (value.getOkPicture() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getOkPicture());
        }
        if (value.isPereferenceTag() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.isPereferenceTag());
        }
        statement.bindLong(26, value.getStartDateTimeStamp());
        statement.bindLong(27, value.getEndDateTimeStamp());
        if (value.getWorksTotal() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getWorksTotal());
        }
        if (value.getAndroidProductId() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getAndroidProductId());
        }
        if (value.getAndroidProProductId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getAndroidProProductId());
        }
        if (value.getBriefIntroduction() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getBriefIntroduction());
        }
        if (value.getUpdateFrequency() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getUpdateFrequency());
        }
        if (value.getPayTypeDesc() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getPayTypeDesc());
        }
        final int _tmp;
        _tmp = value.isBought() ? 1 : 0;
        statement.bindLong(34, _tmp);
        if (value.getMainTitle() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getMainTitle());
        }
        if (value.getSubTitle() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getSubTitle());
        }
        if (value.getBackground() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getBackground());
        }
        if (value.getId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getId());
        }
      }
    };
  }

  // Replaces each key's null placeholder in _map with a BeanBusinessRelation built from the
  // BeanBusinessPackageDBM row whose id equals the key, together with that package's resource
  // contents. A key with no matching row keeps its null value. The caller supplies the keys; this
  // method writes values only and never adds a key it was not asked for.
  private void loadBusinessPackages(ArrayMap<String, BeanBusinessRelation> _map) {
    // Keys are bound from this view in iteration order; values are written back only after binding
    // has finished.
    Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once without a query, since an IN list with nothing in it would
    // match nothing anyway.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // One IN query can bind at most RoomDatabase.MAX_BIND_PARAMETER_CNT values, 999 in Room, so a
    // larger map is split. With 2,500 keys the loop below makes chunks of 999, 999 and 502. Each
    // chunk is small enough that the recursive call goes straight to the single-query branch.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk map is presized to the limit, since it never holds more keys than that before it
      // is flushed.
      ArrayMap<String, BeanBusinessRelation> _tmpInnerMap = new ArrayMap<String, BeanBusinessRelation>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only keys are copied, with null values, because this map's values are new objects the
        // recursive call creates rather than lists that it fills in place.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // When a chunk reaches the limit it is loaded, merged and replaced by a fresh map, and the
        // counter restarts at zero.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadBusinessPackages(_tmpInnerMap);
          // The recursive call wrote its results into the chunk map, not into _map, so they must
          // be copied back here. Every chunk key already exists in _map, so putAll only replaces
          // values. The size held in _limit and the index order used by keyAt therefore stay valid
          // while the loop continues.
          _map.putAll((Map<? extends String, ? extends BeanBusinessRelation>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, BeanBusinessRelation>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Keys left after the last full chunk, such as the 502 in the 2,500-key case, form a final
      // short chunk. A count of zero means the total was an exact multiple of the limit and
      // nothing is left over.
      if(_tmpIndex > 0) {
        loadBusinessPackages(_tmpInnerMap);
        _map.putAll((Map<? extends String, ? extends BeanBusinessRelation>) _tmpInnerMap);
      }
      // The chunked path has already done all the work, so the single-query path below must not
      // run for the oversized map.
      return;
    }
    // The SELECT names its columns in a fixed order, which is what lets the fixed cursor indexes
    // below be used without looking them up.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`creator`,`createTime`,`updater`,`updateTime`,`deleted`,`projectId`,`packageId`,`defaultText`,`activeDate`,`includeCountry`,`excludeCountry`,`sequence`,`status`,`categoryIds`,`categoryNames`,`statusDesc`,`payType`,`platform`,`payTypeName`,`payTypeCode`,`contentType`,`timeMode`,`showVersion`,`bizType`,`code`,`resource`,`thumbnail`,`otherResource`,`versionFlag`,`save`,`complete`,`click`,`isNew`,`isHot`,`isForYou`,`difficultyStarLevel`,`isAnimation`,`snapshot_id`,`snapshot_creator`,`snapshot_createTime`,`snapshot_updater`,`snapshot_updateTime`,`snapshot_deleted`,`snapshot_projectId`,`snapshot_code`,`snapshot_resource`,`snapshot_thumbnail`,`snapshot_otherResource`,`snapshot_typeDesc`,`snapshot_type`,`snapshot_version`,`snapshot_resourceContentIds`,`snapshot_resourceContentSnapshotList`,`snapshot_bizType` FROM `BeanBusinessPackageDBM` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder is appended per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list takes arguments, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    // acquire takes a query object from Room's shared pool, sized for _argCount arguments.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are numbered from 1 in keySet iteration order. A null key binds NULL, which no IN
    // comparison ever matches, so a null key keeps its placeholder.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passing true lets DBUtil copy a large result into memory before it is read; this method
    // walks the cursor twice. No cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key column is the package's own id, the same column read at index 0, so that column
      // keys both _map and the contents map built below.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the id column is missing, nothing is filled. Every key then keeps its null placeholder,
      // and callers receive a null BeanBusinessRelation.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes are positions in the SELECT list above, counted from 0. They stay correct
      // only while that column list keeps its order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCreator = 1;
      final int _cursorIndexOfCreateTime = 2;
      final int _cursorIndexOfUpdater = 3;
      final int _cursorIndexOfUpdateTime = 4;
      final int _cursorIndexOfDeleted = 5;
      final int _cursorIndexOfProjectId = 6;
      final int _cursorIndexOfPackageId = 7;
      final int _cursorIndexOfDefaultText = 8;
      final int _cursorIndexOfActiveDate = 9;
      final int _cursorIndexOfIncludeCountry = 10;
      final int _cursorIndexOfExcludeCountry = 11;
      final int _cursorIndexOfSequence = 12;
      final int _cursorIndexOfStatus = 13;
      final int _cursorIndexOfCategoryIds = 14;
      final int _cursorIndexOfCategoryNames = 15;
      final int _cursorIndexOfStatusDesc = 16;
      final int _cursorIndexOfPayType = 17;
      final int _cursorIndexOfPlatform = 18;
      final int _cursorIndexOfPayTypeName = 19;
      final int _cursorIndexOfPayTypeCode = 20;
      final int _cursorIndexOfContentType = 21;
      final int _cursorIndexOfTimeMode = 22;
      final int _cursorIndexOfShowVersion = 23;
      final int _cursorIndexOfBizType = 24;
      final int _cursorIndexOfCode = 25;
      final int _cursorIndexOfResource = 26;
      final int _cursorIndexOfThumbnail = 27;
      final int _cursorIndexOfOtherResource = 28;
      final int _cursorIndexOfVersionFlag = 29;
      final int _cursorIndexOfSave = 30;
      final int _cursorIndexOfComplete = 31;
      final int _cursorIndexOfClick = 32;
      final int _cursorIndexOfIsNew = 33;
      final int _cursorIndexOfIsHot = 34;
      final int _cursorIndexOfIsForYou = 35;
      final int _cursorIndexOfDifficultyStarLevel = 36;
      final int _cursorIndexOfIsAnimation = 37;
      // The indexes with the _1 suffix, from 38 to 54, are the 17 snapshot_ columns that make up
      // the embedded BeanPackageSnapshotDBM.
      final int _cursorIndexOfId_1 = 38;
      final int _cursorIndexOfCreator_1 = 39;
      final int _cursorIndexOfCreateTime_1 = 40;
      final int _cursorIndexOfUpdater_1 = 41;
      final int _cursorIndexOfUpdateTime_1 = 42;
      final int _cursorIndexOfDeleted_1 = 43;
      final int _cursorIndexOfProjectId_1 = 44;
      final int _cursorIndexOfCode_1 = 45;
      final int _cursorIndexOfResource_1 = 46;
      final int _cursorIndexOfThumbnail_1 = 47;
      final int _cursorIndexOfOtherResource_1 = 48;
      final int _cursorIndexOfTypeDesc = 49;
      final int _cursorIndexOfType = 50;
      final int _cursorIndexOfVersion = 51;
      final int _cursorIndexOfResourceContentIds = 52;
      final int _cursorIndexOfResourceContentSnapshotList = 53;
      final int _cursorIndexOfBizType_1 = 54;
      // Maps each package id to the list of its resource contents. The lists are created empty
      // here and loadResourceContents fills them in place.
      final ArrayMap<String, ArrayList<BeanResourceContentsDBM>> _collectionResourceContentsDBM = new ArrayMap<String, ArrayList<BeanResourceContentsDBM>>();
      // First pass: gathers the id of every row so that one batched contents query covers all the
      // packages in this result.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          // An id seen twice keeps its first list, so duplicate rows share one contents list and
          // are not queried twice.
          ArrayList<BeanResourceContentsDBM> _tmpRelation = _collectionResourceContentsDBM.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<BeanResourceContentsDBM>();
            _collectionResourceContentsDBM.put(_tmpKey, _tmpRelation);
          }
        }
      }
      // Moving to position -1 puts the cursor before the first row, so the next moveToNext reads
      // row 0 again.
      _cursor.moveToPosition(-1);
      // Resource contents must be loaded before the second pass, because each
      // BeanBusinessRelation is built with its finished contents list and is not revisited.
      loadResourceContents(_collectionResourceContentsDBM);
      // Second pass: builds one BeanBusinessRelation for each row whose id is one of the requested
      // keys.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          // Rows whose keys are not in _map are skipped, so the method never adds keys beyond
          // those it was given.
          if (_map.containsKey(_tmpKey_1)) {
            final BeanBusinessPackageDBM _item_1;
            // Only a row whose 55 columns are all NULL yields a null package; one non-null column
            // is enough to build the object.
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreator) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfUpdater) && _cursor.isNull(_cursorIndexOfUpdateTime) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfProjectId) && _cursor.isNull(_cursorIndexOfPackageId) && _cursor.isNull(_cursorIndexOfDefaultText) && _cursor.isNull(_cursorIndexOfActiveDate) && _cursor.isNull(_cursorIndexOfIncludeCountry) && _cursor.isNull(_cursorIndexOfExcludeCountry) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCategoryIds) && _cursor.isNull(_cursorIndexOfCategoryNames) && _cursor.isNull(_cursorIndexOfStatusDesc) && _cursor.isNull(_cursorIndexOfPayType) && _cursor.isNull(_cursorIndexOfPlatform) && _cursor.isNull(_cursorIndexOfPayTypeName) && _cursor.isNull(_cursorIndexOfPayTypeCode) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfTimeMode) && _cursor.isNull(_cursorIndexOfShowVersion) && _cursor.isNull(_cursorIndexOfBizType) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfResource) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfOtherResource) && _cursor.isNull(_cursorIndexOfVersionFlag) && _cursor.isNull(_cursorIndexOfSave) && _cursor.isNull(_cursorIndexOfComplete) && _cursor.isNull(_cursorIndexOfClick) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsHot) && _cursor.isNull(_cursorIndexOfIsForYou) && _cursor.isNull(_cursorIndexOfDifficultyStarLevel) && _cursor.isNull(_cursorIndexOfIsAnimation) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreator_1) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfUpdater_1) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfDeleted_1) && _cursor.isNull(_cursorIndexOfProjectId_1) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfResource_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfOtherResource_1) && _cursor.isNull(_cursorIndexOfTypeDesc) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfResourceContentIds) && _cursor.isNull(_cursorIndexOfResourceContentSnapshotList) && _cursor.isNull(_cursorIndexOfBizType_1);
            if (_tmpIsNull) {
              _item_1 = null;
            } else {
              final BeanPackageSnapshotDBM _tmpSnapshot;
              // The embedded snapshot is null only when all 17 snapshot_ columns are NULL, so a
              // package with no snapshot data gets a null snapshot rather than an object full of
              // nulls.
              final boolean _tmpSnapshot_IsNull = _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreator_1) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfUpdater_1) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfDeleted_1) && _cursor.isNull(_cursorIndexOfProjectId_1) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfResource_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfOtherResource_1) && _cursor.isNull(_cursorIndexOfTypeDesc) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfResourceContentIds) && _cursor.isNull(_cursorIndexOfResourceContentSnapshotList) && _cursor.isNull(_cursorIndexOfBizType_1);
              if (_tmpSnapshot_IsNull) {
                _tmpSnapshot = null;
              } else {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpCreator_1;
                if (_cursor.isNull(_cursorIndexOfCreator_1)) {
                  _tmpCreator_1 = null;
                } else {
                  _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator_1);
                }
                final String _tmpCreateTime_1;
                if (_cursor.isNull(_cursorIndexOfCreateTime_1)) {
                  _tmpCreateTime_1 = null;
                } else {
                  _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime_1);
                }
                final String _tmpUpdater_1;
                if (_cursor.isNull(_cursorIndexOfUpdater_1)) {
                  _tmpUpdater_1 = null;
                } else {
                  _tmpUpdater_1 = _cursor.getString(_cursorIndexOfUpdater_1);
                }
                final String _tmpUpdateTime_1;
                if (_cursor.isNull(_cursorIndexOfUpdateTime_1)) {
                  _tmpUpdateTime_1 = null;
                } else {
                  _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime_1);
                }
                // deleted is read as a boxed Integer so that NULL stays null instead of turning
                // into a number.
                final Integer _tmpDeleted_1;
                if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                  _tmpDeleted_1 = null;
                } else {
                  _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted_1);
                }
                final String _tmpProjectId_1;
                if (_cursor.isNull(_cursorIndexOfProjectId_1)) {
                  _tmpProjectId_1 = null;
                } else {
                  _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId_1);
                }
                final String _tmpCode_1;
                if (_cursor.isNull(_cursorIndexOfCode_1)) {
                  _tmpCode_1 = null;
                } else {
                  _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1);
                }
                final String _tmpResource_1;
                if (_cursor.isNull(_cursorIndexOfResource_1)) {
                  _tmpResource_1 = null;
                } else {
                  _tmpResource_1 = _cursor.getString(_cursorIndexOfResource_1);
                }
                final String _tmpThumbnail_1;
                if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                  _tmpThumbnail_1 = null;
                } else {
                  _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail_1);
                }
                final String _tmpOtherResource_1;
                if (_cursor.isNull(_cursorIndexOfOtherResource_1)) {
                  _tmpOtherResource_1 = null;
                } else {
                  _tmpOtherResource_1 = _cursor.getString(_cursorIndexOfOtherResource_1);
                }
                final String _tmpTypeDesc;
                if (_cursor.isNull(_cursorIndexOfTypeDesc)) {
                  _tmpTypeDesc = null;
                } else {
                  _tmpTypeDesc = _cursor.getString(_cursorIndexOfTypeDesc);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                  _tmpVersion = null;
                } else {
                  _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                final String _tmpResourceContentIds;
                if (_cursor.isNull(_cursorIndexOfResourceContentIds)) {
                  _tmpResourceContentIds = null;
                } else {
                  _tmpResourceContentIds = _cursor.getString(_cursorIndexOfResourceContentIds);
                }
                final String _tmpResourceContentSnapshotList;
                if (_cursor.isNull(_cursorIndexOfResourceContentSnapshotList)) {
                  _tmpResourceContentSnapshotList = null;
                } else {
                  _tmpResourceContentSnapshotList = _cursor.getString(_cursorIndexOfResourceContentSnapshotList);
                }
                final String _tmpBizType_1;
                if (_cursor.isNull(_cursorIndexOfBizType_1)) {
                  _tmpBizType_1 = null;
                } else {
                  _tmpBizType_1 = _cursor.getString(_cursorIndexOfBizType_1);
                }
                // Constructor arguments are positional and must follow the parameter order of
                // BeanPackageSnapshotDBM. Two swapped strings would still compile and would store
                // values in the wrong fields.
                _tmpSnapshot = new BeanPackageSnapshotDBM(_tmpId_1,_tmpCreator_1,_tmpCreateTime_1,_tmpUpdater_1,_tmpUpdateTime_1,_tmpDeleted_1,_tmpProjectId_1,_tmpCode_1,_tmpResource_1,_tmpThumbnail_1,_tmpOtherResource_1,_tmpTypeDesc,_tmpType,_tmpVersion,_tmpResourceContentIds,_tmpResourceContentSnapshotList,_tmpBizType_1);
              }
              // Unlike the snapshot, the package is built empty and filled one column at a time
              // through setters.
              _item_1 = new BeanBusinessPackageDBM();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _item_1.setId(_tmpId);
              final String _tmpCreator;
              if (_cursor.isNull(_cursorIndexOfCreator)) {
                _tmpCreator = null;
              } else {
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
              }
              _item_1.setCreator(_tmpCreator);
              final String _tmpCreateTime;
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime = null;
              } else {
                _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
              }
              _item_1.setCreateTime(_tmpCreateTime);
              final String _tmpUpdater;
              if (_cursor.isNull(_cursorIndexOfUpdater)) {
                _tmpUpdater = null;
              } else {
                _tmpUpdater = _cursor.getString(_cursorIndexOfUpdater);
              }
              _item_1.setUpdater(_tmpUpdater);
              final String _tmpUpdateTime;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime = null;
              } else {
                _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              _item_1.setUpdateTime(_tmpUpdateTime);
              final Integer _tmpDeleted;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
              }
              _item_1.setDeleted(_tmpDeleted);
              final String _tmpProjectId;
              if (_cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
              }
              _item_1.setProjectId(_tmpProjectId);
              final String _tmpPackageId;
              if (_cursor.isNull(_cursorIndexOfPackageId)) {
                _tmpPackageId = null;
              } else {
                _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
              }
              _item_1.setPackageId(_tmpPackageId);
              final String _tmpDefaultText;
              if (_cursor.isNull(_cursorIndexOfDefaultText)) {
                _tmpDefaultText = null;
              } else {
                _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
              }
              _item_1.setDefaultText(_tmpDefaultText);
              final String _tmpActiveDate;
              if (_cursor.isNull(_cursorIndexOfActiveDate)) {
                _tmpActiveDate = null;
              } else {
                _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
              }
              _item_1.setActiveDate(_tmpActiveDate);
              final String _tmpIncludeCountry;
              if (_cursor.isNull(_cursorIndexOfIncludeCountry)) {
                _tmpIncludeCountry = null;
              } else {
                _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
              }
              _item_1.setIncludeCountry(_tmpIncludeCountry);
              final String _tmpExcludeCountry;
              if (_cursor.isNull(_cursorIndexOfExcludeCountry)) {
                _tmpExcludeCountry = null;
              } else {
                _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
              }
              _item_1.setExcludeCountry(_tmpExcludeCountry);
              final Integer _tmpSequence;
              if (_cursor.isNull(_cursorIndexOfSequence)) {
                _tmpSequence = null;
              } else {
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              }
              _item_1.setSequence(_tmpSequence);
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              _item_1.setStatus(_tmpStatus);
              final String _tmpCategoryIds;
              if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmpCategoryIds = null;
              } else {
                _tmpCategoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
              }
              _item_1.setCategoryIds(_tmpCategoryIds);
              final String _tmpCategoryNames;
              if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
                _tmpCategoryNames = null;
              } else {
                _tmpCategoryNames = _cursor.getString(_cursorIndexOfCategoryNames);
              }
              _item_1.setCategoryNames(_tmpCategoryNames);
              final String _tmpStatusDesc;
              if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
                _tmpStatusDesc = null;
              } else {
                _tmpStatusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
              }
              _item_1.setStatusDesc(_tmpStatusDesc);
              final String _tmpPayType;
              if (_cursor.isNull(_cursorIndexOfPayType)) {
                _tmpPayType = null;
              } else {
                _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
              }
              _item_1.setPayType(_tmpPayType);
              final String _tmpPlatform;
              if (_cursor.isNull(_cursorIndexOfPlatform)) {
                _tmpPlatform = null;
              } else {
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
              }
              _item_1.setPlatform(_tmpPlatform);
              final String _tmpPayTypeName;
              if (_cursor.isNull(_cursorIndexOfPayTypeName)) {
                _tmpPayTypeName = null;
              } else {
                _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
              }
              _item_1.setPayTypeName(_tmpPayTypeName);
              final String _tmpPayTypeCode;
              if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
                _tmpPayTypeCode = null;
              } else {
                _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
              }
              _item_1.setPayTypeCode(_tmpPayTypeCode);
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              _item_1.setContentType(_tmpContentType);
              final String _tmpTimeMode;
              if (_cursor.isNull(_cursorIndexOfTimeMode)) {
                _tmpTimeMode = null;
              } else {
                _tmpTimeMode = _cursor.getString(_cursorIndexOfTimeMode);
              }
              _item_1.setTimeMode(_tmpTimeMode);
              final String _tmpShowVersion;
              if (_cursor.isNull(_cursorIndexOfShowVersion)) {
                _tmpShowVersion = null;
              } else {
                _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
              }
              _item_1.setShowVersion(_tmpShowVersion);
              final String _tmpBizType;
              if (_cursor.isNull(_cursorIndexOfBizType)) {
                _tmpBizType = null;
              } else {
                _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
              }
              _item_1.setBizType(_tmpBizType);
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              _item_1.setCode(_tmpCode);
              final String _tmpResource;
              if (_cursor.isNull(_cursorIndexOfResource)) {
                _tmpResource = null;
              } else {
                _tmpResource = _cursor.getString(_cursorIndexOfResource);
              }
              _item_1.setResource(_tmpResource);
              final String _tmpThumbnail;
              if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
              }
              _item_1.setThumbnail(_tmpThumbnail);
              final String _tmpOtherResource;
              if (_cursor.isNull(_cursorIndexOfOtherResource)) {
                _tmpOtherResource = null;
              } else {
                _tmpOtherResource = _cursor.getString(_cursorIndexOfOtherResource);
              }
              _item_1.setOtherResource(_tmpOtherResource);
              final String _tmpVersionFlag;
              if (_cursor.isNull(_cursorIndexOfVersionFlag)) {
                _tmpVersionFlag = null;
              } else {
                _tmpVersionFlag = _cursor.getString(_cursorIndexOfVersionFlag);
              }
              _item_1.setVersionFlag(_tmpVersionFlag);
              // These six values are read as plain ints with no null check, unlike the Integer
              // fields above, so the object never holds null for them.
              final int _tmpSave;
              _tmpSave = _cursor.getInt(_cursorIndexOfSave);
              _item_1.setSave(_tmpSave);
              final int _tmpComplete;
              _tmpComplete = _cursor.getInt(_cursorIndexOfComplete);
              _item_1.setComplete(_tmpComplete);
              final int _tmpClick;
              _tmpClick = _cursor.getInt(_cursorIndexOfClick);
              _item_1.setClick(_tmpClick);
              final int _tmpIsNew;
              _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
              _item_1.setIsNew(_tmpIsNew);
              final int _tmpIsHot;
              _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
              _item_1.setIsHot(_tmpIsHot);
              final int _tmpIsForYou;
              _tmpIsForYou = _cursor.getInt(_cursorIndexOfIsForYou);
              _item_1.setIsForYou(_tmpIsForYou);
              final String _tmpDifficultyStarLevel;
              if (_cursor.isNull(_cursorIndexOfDifficultyStarLevel)) {
                _tmpDifficultyStarLevel = null;
              } else {
                _tmpDifficultyStarLevel = _cursor.getString(_cursorIndexOfDifficultyStarLevel);
              }
              _item_1.setDifficultyStarLevel(_tmpDifficultyStarLevel);
              final String _tmpIsAnimation;
              if (_cursor.isNull(_cursorIndexOfIsAnimation)) {
                _tmpIsAnimation = null;
              } else {
                _tmpIsAnimation = _cursor.getString(_cursorIndexOfIsAnimation);
              }
              _item_1.setIsAnimation(_tmpIsAnimation);
              // The snapshot built earlier is attached last; it may be null.
              _item_1.setPackageSnapshot(_tmpSnapshot);
            }
            ArrayList<BeanResourceContentsDBM> _tmpContentsList;
            // The first pass gave every non-null id a list, so this lookup returns null only when
            // the row's id is NULL.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              _tmpContentsList = _collectionResourceContentsDBM.get(_tmpKey_2);
            }  else  {
              _tmpContentsList = null;
            }
            // A package id with no content rows still gets an empty list, so
            // BeanBusinessRelation never holds a null contents list.
            if (_tmpContentsList == null) {
              _tmpContentsList = new ArrayList<BeanResourceContentsDBM>();
            }
            // put overwrites the null placeholder. If two rows carried the same id, the later
            // row's relation would be the one kept.
            _map.put(_tmpKey_1, new BeanBusinessRelation(_item_1,_tmpContentsList));
          }
        }
      }
    } finally {
      // The cursor is closed on every exit, including the early return for a missing key column
      // and any exception thrown by the nested loader.
      _cursor.close();
    }
  }

  // Appends to each category id's list one BeanExtensionCategoryRelation for each
  // BeanExtensionCategoryDBM row whose categoryId equals that key, and each relation carries the
  // business package its packageId names. The lists must already be in _map. This method adds to
  // them and never creates, replaces or removes entries, so the caller sees the results through
  // the lists it passed in.
  private void loadExtensionCategories(
      ArrayMap<String, ArrayList<BeanExtensionCategoryRelation>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // A large map is split as in loadBusinessPackages, but no merge step follows, because each
    // chunk holds the caller's own list objects.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<BeanExtensionCategoryRelation>> _tmpInnerMap = new ArrayMap<String, ArrayList<BeanExtensionCategoryRelation>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // valueAt hands the chunk the same ArrayList that _map holds, so rows the recursive call
        // appends show up in _map directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // After loading, the chunk map is dropped; its lists live on in _map.
          loadExtensionCategories(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<BeanExtensionCategoryRelation>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The leftover keys after the last full chunk are loaded here; a zero count means nothing is
      // left.
      if(_tmpIndex > 0) {
        loadExtensionCategories(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are selected by categoryId, not id, so one category can gather several extension rows.
    // The columns are listed explicitly, which fixes the positions used below.
    _stringBuilder.append("SELECT `id`,`creator`,`createTime`,`updater`,`updateTime`,`deleted`,`projectId`,`location`,`categoryId`,`packageId`,`sequence`,`onlineStatus`,`relationType`,`description`,`showVersion`,`bizType`,`isFirst`,`numberOfIssues`,`startDate`,`endDate`,`startDateTimeStamp` FROM `BeanExtensionCategoryDBM` WHERE `categoryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of arguments, one per requested category id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows keySet order from index 1; a null key binds NULL and so matches no row.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true again lets DBUtil copy a large result into memory, and this cursor is read twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key column is categoryId, the same column read at index 8 below.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "categoryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions in the SELECT list above, counted from 0; changing the column order there
      // requires matching changes here.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCreator = 1;
      final int _cursorIndexOfCreateTime = 2;
      final int _cursorIndexOfUpdater = 3;
      final int _cursorIndexOfUpdateTime = 4;
      final int _cursorIndexOfDeleted = 5;
      final int _cursorIndexOfProjectId = 6;
      final int _cursorIndexOfLocation = 7;
      final int _cursorIndexOfCategoryId = 8;
      final int _cursorIndexOfPackageId = 9;
      final int _cursorIndexOfSequence = 10;
      final int _cursorIndexOfOnlineStatus = 11;
      final int _cursorIndexOfRelationType = 12;
      final int _cursorIndexOfDescription = 13;
      final int _cursorIndexOfShowVersion = 14;
      final int _cursorIndexOfBizType = 15;
      final int _cursorIndexOfIsFirst = 16;
      final int _cursorIndexOfNumberOfIssues = 17;
      final int _cursorIndexOfStartDate = 18;
      final int _cursorIndexOfEndDate = 19;
      final int _cursorIndexOfStartDateTimeStamp = 20;
      // This maps package id to BeanBusinessRelation. Null values are placeholders until
      // loadBusinessPackages replaces them.
      final ArrayMap<String, BeanBusinessRelation> _collectionBusinessPackage = new ArrayMap<String, BeanBusinessRelation>();
      // First pass: gathers each distinct non-null packageId so that one loadBusinessPackages call
      // resolves all the packages for these rows.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfPackageId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPackageId);
          // A packageId found on several rows is stored once, because ArrayMap keeps one entry per
          // key.
          _collectionBusinessPackage.put(_tmpKey, null);
        }
      }
      _cursor.moveToPosition(-1);
      // Business packages are resolved first, keyed by packageId. The second pass can then attach
      // each package to its BeanExtensionCategoryRelation in one step.
      loadBusinessPackages(_collectionBusinessPackage);
      // Second pass: appends one relation for each row whose categoryId is a requested key.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          // A null list means the row's categoryId was not requested, and the row is skipped.
          final ArrayList<BeanExtensionCategoryRelation> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final BeanExtensionCategoryDBM _item_1;
            // Only a row whose 21 columns are all NULL gives a null BeanExtensionCategoryDBM. The
            // relation is still added, holding that null item.
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreator) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfUpdater) && _cursor.isNull(_cursorIndexOfUpdateTime) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfProjectId) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfPackageId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfOnlineStatus) && _cursor.isNull(_cursorIndexOfRelationType) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfShowVersion) && _cursor.isNull(_cursorIndexOfBizType) && _cursor.isNull(_cursorIndexOfIsFirst) && _cursor.isNull(_cursorIndexOfNumberOfIssues) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfStartDateTimeStamp);
            if (_tmpIsNull) {
              _item_1 = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpCreator_1;
              if (_cursor.isNull(_cursorIndexOfCreator)) {
                _tmpCreator_1 = null;
              } else {
                _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator);
              }
              final String _tmpCreateTime_1;
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime_1 = null;
              } else {
                _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime);
              }
              final String _tmpUpdater_1;
              if (_cursor.isNull(_cursorIndexOfUpdater)) {
                _tmpUpdater_1 = null;
              } else {
                _tmpUpdater_1 = _cursor.getString(_cursorIndexOfUpdater);
              }
              final String _tmpUpdateTime_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime_1 = null;
              } else {
                _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              final Integer _tmpDeleted_1;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmpDeleted_1 = null;
              } else {
                _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              final String _tmpProjectId_1;
              if (_cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId_1 = null;
              } else {
                _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId);
              }
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpPackageId_1;
              if (_cursor.isNull(_cursorIndexOfPackageId)) {
                _tmpPackageId_1 = null;
              } else {
                _tmpPackageId_1 = _cursor.getString(_cursorIndexOfPackageId);
              }
              final Integer _tmpSequence;
              if (_cursor.isNull(_cursorIndexOfSequence)) {
                _tmpSequence = null;
              } else {
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              }
              final Integer _tmpOnlineStatus;
              if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
                _tmpOnlineStatus = null;
              } else {
                _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
              }
              final String _tmpRelationType;
              if (_cursor.isNull(_cursorIndexOfRelationType)) {
                _tmpRelationType = null;
              } else {
                _tmpRelationType = _cursor.getString(_cursorIndexOfRelationType);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpShowVersion;
              if (_cursor.isNull(_cursorIndexOfShowVersion)) {
                _tmpShowVersion = null;
              } else {
                _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
              }
              final String _tmpBizType;
              if (_cursor.isNull(_cursorIndexOfBizType)) {
                _tmpBizType = null;
              } else {
                _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
              }
              final String _tmpIsFirst;
              if (_cursor.isNull(_cursorIndexOfIsFirst)) {
                _tmpIsFirst = null;
              } else {
                _tmpIsFirst = _cursor.getString(_cursorIndexOfIsFirst);
              }
              final String _tmpNumberOfIssues;
              if (_cursor.isNull(_cursorIndexOfNumberOfIssues)) {
                _tmpNumberOfIssues = null;
              } else {
                _tmpNumberOfIssues = _cursor.getString(_cursorIndexOfNumberOfIssues);
              }
              final String _tmpStartDate;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              }
              final String _tmpEndDate;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmpEndDate = null;
              } else {
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              }
              final long _tmpStartDateTimeStamp;
              // startDateTimeStamp is read with getLong and no null check, unlike the other
              // columns of this row.
              _tmpStartDateTimeStamp = _cursor.getLong(_cursorIndexOfStartDateTimeStamp);
              // Arguments are positional, in the order of the BeanExtensionCategoryDBM
              // constructor. With several adjacent strings, a swap still compiles and stores
              // values in the wrong fields.
              _item_1 = new BeanExtensionCategoryDBM(_tmpId_1,_tmpCreator_1,_tmpCreateTime_1,_tmpUpdater_1,_tmpUpdateTime_1,_tmpDeleted_1,_tmpProjectId_1,_tmpLocation,_tmpCategoryId,_tmpPackageId_1,_tmpSequence,_tmpOnlineStatus,_tmpRelationType,_tmpDescription,_tmpShowVersion,_tmpBizType,_tmpIsFirst,_tmpNumberOfIssues,_tmpStartDate,_tmpEndDate,_tmpStartDateTimeStamp);
            }
            final BeanBusinessRelation _tmpBusinessPackage;
            // The package is null when packageId is NULL or when no package row matched it. Rows
            // naming the same packageId receive the same BeanBusinessRelation object, so a change
            // made through one relation shows through the others.
            if (!_cursor.isNull(_cursorIndexOfPackageId)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPackageId);
              _tmpBusinessPackage = _collectionBusinessPackage.get(_tmpKey_2);
            }  else  {
              _tmpBusinessPackage = null;
            }
            // Relations are appended in cursor order. The query has no ORDER BY, so that order is
            // whatever SQLite returns.
            _tmpRelation.add(new BeanExtensionCategoryRelation(_item_1,_tmpBusinessPackage));
          }
        }
      }
    } finally {
      // Closed on every exit, including the early return for a missing categoryId column.
      _cursor.close();
    }
  }

  // Appends to each business package id's list one BeanResourceContentsDBM for each row whose
  // businessPackageId equals the key. Like the extension loader, it writes only into lists already
  // in _map and never adds keys. It is the bottom of the loader chain and calls no further loader.
  private void loadResourceContents(
      ArrayMap<String, ArrayList<BeanResourceContentsDBM>> _map) {
    // An empty key set returns before any SQL is built.
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks no larger than RoomDatabase.MAX_BIND_PARAMETER_CNT; because the chunks
    // share the caller's lists, results need no copying back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<BeanResourceContentsDBM>> _tmpInnerMap = new ArrayMap<String, ArrayList<BeanResourceContentsDBM>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadResourceContents(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<BeanResourceContentsDBM>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The final partial chunk is loaded here; zero leftover keys means no extra query.
      if(_tmpIndex > 0) {
        loadResourceContents(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches by businessPackageId, the column that links a content row to the id of its package.
    // The fixed column order sets the indexes used below.
    _stringBuilder.append("SELECT `id`,`creator`,`createTime`,`updater`,`updateTime`,`deleted`,`businessPackageId`,`packageId`,`contentId`,`sequence`,`payTypeCode`,`payType`,`defaultText`,`extInfo`,`bizType`,`projectId`,`code`,`resource`,`thumbnail`,`otherResource`,`deleteFlag`,`status`,`isCustom`,`isOldData`,`isChallenge`,`isChallengeFinish`,`templateResType`,`contentSnapshot_id`,`contentSnapshot_creator`,`contentSnapshot_createTime`,`contentSnapshot_updater`,`contentSnapshot_updateTime`,`contentSnapshot_deleted`,`contentSnapshot_projectId`,`contentSnapshot_code`,`contentSnapshot_resource`,`contentSnapshot_thumbnail`,`contentSnapshot_otherResource`,`contentSnapshot_version`,`contentSnapshot_type`,`contentSnapshot_innerTag`,`contentSnapshot_copyright`,`contentSnapshot_aiPath`,`contentSnapshot_psdPath`,`contentSnapshot_resourceWidth`,`contentSnapshot_resourceHeight` FROM `BeanResourceContentsDBM` WHERE `businessPackageId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per requested package id, all in the IN list.
    final int _argCount = 0 + _inputSize;
    // The query object comes from Room's shared pool, sized for the key count.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes false, so DBUtil returns the cursor as it is; unlike the other loaders, this one
    // reads its cursor in a single pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // businessPackageId is also at index 6. If the column is missing the method returns and
      // every list is left as it was passed in.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "businessPackageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions in the SELECT list, counted from 0; indexes 27 to 45 are the 19 contentSnapshot_
      // columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCreator = 1;
      final int _cursorIndexOfCreateTime = 2;
      final int _cursorIndexOfUpdater = 3;
      final int _cursorIndexOfUpdateTime = 4;
      final int _cursorIndexOfDeleted = 5;
      final int _cursorIndexOfBusinessPackageId = 6;
      final int _cursorIndexOfPackageId = 7;
      final int _cursorIndexOfContentId = 8;
      final int _cursorIndexOfSequence = 9;
      final int _cursorIndexOfPayTypeCode = 10;
      final int _cursorIndexOfPayType = 11;
      final int _cursorIndexOfDefaultText = 12;
      final int _cursorIndexOfExtInfo = 13;
      final int _cursorIndexOfBizType = 14;
      final int _cursorIndexOfProjectId = 15;
      final int _cursorIndexOfCode = 16;
      final int _cursorIndexOfResource = 17;
      final int _cursorIndexOfThumbnail = 18;
      final int _cursorIndexOfOtherResource = 19;
      final int _cursorIndexOfDeleteFlag = 20;
      final int _cursorIndexOfStatus = 21;
      final int _cursorIndexOfCustom = 22;
      final int _cursorIndexOfOldData = 23;
      final int _cursorIndexOfChallenge = 24;
      final int _cursorIndexOfChallengeFinish = 25;
      final int _cursorIndexOfTemplateResType = 26;
      final int _cursorIndexOfId_1 = 27;
      final int _cursorIndexOfCreator_1 = 28;
      final int _cursorIndexOfCreateTime_1 = 29;
      final int _cursorIndexOfUpdater_1 = 30;
      final int _cursorIndexOfUpdateTime_1 = 31;
      final int _cursorIndexOfDeleted_1 = 32;
      final int _cursorIndexOfProjectId_1 = 33;
      final int _cursorIndexOfCode_1 = 34;
      final int _cursorIndexOfResource_1 = 35;
      final int _cursorIndexOfThumbnail_1 = 36;
      final int _cursorIndexOfOtherResource_1 = 37;
      final int _cursorIndexOfVersion = 38;
      final int _cursorIndexOfType = 39;
      final int _cursorIndexOfInnerTag = 40;
      final int _cursorIndexOfCopyright = 41;
      final int _cursorIndexOfAiPath = 42;
      final int _cursorIndexOfPsdPath = 43;
      final int _cursorIndexOfResourceWidth = 44;
      final int _cursorIndexOfResourceHeight = 45;
      // Single pass: no lower level needs keys, so objects are built as the rows are read.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<BeanResourceContentsDBM> _tmpRelation = _map.get(_tmpKey);
          // Rows whose businessPackageId is not a requested key are skipped.
          if (_tmpRelation != null) {
            final BeanContentSnapshotDBM _tmpContentSnapshot;
            // The snapshot is null only when all 19 contentSnapshot_ columns are NULL.
            final boolean _tmpContentSnapshot_IsNull = _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreator_1) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfUpdater_1) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfDeleted_1) && _cursor.isNull(_cursorIndexOfProjectId_1) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfResource_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfOtherResource_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfInnerTag) && _cursor.isNull(_cursorIndexOfCopyright) && _cursor.isNull(_cursorIndexOfAiPath) && _cursor.isNull(_cursorIndexOfPsdPath) && _cursor.isNull(_cursorIndexOfResourceWidth) && _cursor.isNull(_cursorIndexOfResourceHeight);
            if (_tmpContentSnapshot_IsNull) {
              _tmpContentSnapshot = null;
            } else {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpCreator;
              if (_cursor.isNull(_cursorIndexOfCreator_1)) {
                _tmpCreator = null;
              } else {
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator_1);
              }
              final String _tmpCreateTime;
              if (_cursor.isNull(_cursorIndexOfCreateTime_1)) {
                _tmpCreateTime = null;
              } else {
                _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime_1);
              }
              final String _tmpUpdater;
              if (_cursor.isNull(_cursorIndexOfUpdater_1)) {
                _tmpUpdater = null;
              } else {
                _tmpUpdater = _cursor.getString(_cursorIndexOfUpdater_1);
              }
              final String _tmpUpdateTime;
              if (_cursor.isNull(_cursorIndexOfUpdateTime_1)) {
                _tmpUpdateTime = null;
              } else {
                _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime_1);
              }
              final Integer _tmpDeleted;
              if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted_1);
              }
              final String _tmpProjectId;
              if (_cursor.isNull(_cursorIndexOfProjectId_1)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId_1);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode_1)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode_1);
              }
              final String _tmpResource;
              if (_cursor.isNull(_cursorIndexOfResource_1)) {
                _tmpResource = null;
              } else {
                _tmpResource = _cursor.getString(_cursorIndexOfResource_1);
              }
              final String _tmpThumbnail;
              if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail_1);
              }
              final String _tmpOtherResource;
              if (_cursor.isNull(_cursorIndexOfOtherResource_1)) {
                _tmpOtherResource = null;
              } else {
                _tmpOtherResource = _cursor.getString(_cursorIndexOfOtherResource_1);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpInnerTag;
              if (_cursor.isNull(_cursorIndexOfInnerTag)) {
                _tmpInnerTag = null;
              } else {
                _tmpInnerTag = _cursor.getString(_cursorIndexOfInnerTag);
              }
              final Integer _tmpCopyright;
              if (_cursor.isNull(_cursorIndexOfCopyright)) {
                _tmpCopyright = null;
              } else {
                _tmpCopyright = _cursor.getInt(_cursorIndexOfCopyright);
              }
              final String _tmpAiPath;
              if (_cursor.isNull(_cursorIndexOfAiPath)) {
                _tmpAiPath = null;
              } else {
                _tmpAiPath = _cursor.getString(_cursorIndexOfAiPath);
              }
              final String _tmpPsdPath;
              if (_cursor.isNull(_cursorIndexOfPsdPath)) {
                _tmpPsdPath = null;
              } else {
                _tmpPsdPath = _cursor.getString(_cursorIndexOfPsdPath);
              }
              // Width and height are read as Float objects so an absent size stays null rather
              // than becoming a number.
              final Float _tmpResourceWidth;
              if (_cursor.isNull(_cursorIndexOfResourceWidth)) {
                _tmpResourceWidth = null;
              } else {
                _tmpResourceWidth = _cursor.getFloat(_cursorIndexOfResourceWidth);
              }
              final Float _tmpResourceHeight;
              if (_cursor.isNull(_cursorIndexOfResourceHeight)) {
                _tmpResourceHeight = null;
              } else {
                _tmpResourceHeight = _cursor.getFloat(_cursorIndexOfResourceHeight);
              }
              // Positional arguments, in the order of the BeanContentSnapshotDBM constructor; a
              // swap between same-typed neighbours would still compile.
              _tmpContentSnapshot = new BeanContentSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpType,_tmpInnerTag,_tmpCopyright,_tmpAiPath,_tmpPsdPath,_tmpResourceWidth,_tmpResourceHeight);
            }
            final BeanResourceContentsDBM _item_1;
            // Unlike the other loaders, no all-columns-null check is made for the content row
            // itself, so every matching row yields a non-null BeanResourceContentsDBM.
            _item_1 = new BeanResourceContentsDBM();
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId_1);
            final String _tmpCreator_1;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator_1 = null;
            } else {
              _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator);
            }
            _item_1.setCreator(_tmpCreator_1);
            final String _tmpCreateTime_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime_1 = null;
            } else {
              _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item_1.setCreateTime(_tmpCreateTime_1);
            final String _tmpUpdater_1;
            if (_cursor.isNull(_cursorIndexOfUpdater)) {
              _tmpUpdater_1 = null;
            } else {
              _tmpUpdater_1 = _cursor.getString(_cursorIndexOfUpdater);
            }
            _item_1.setUpdater(_tmpUpdater_1);
            final String _tmpUpdateTime_1;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime_1 = null;
            } else {
              _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item_1.setUpdateTime(_tmpUpdateTime_1);
            final Integer _tmpDeleted_1;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted_1 = null;
            } else {
              _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item_1.setDeleted(_tmpDeleted_1);
            final String _tmpBusinessPackageId;
            if (_cursor.isNull(_cursorIndexOfBusinessPackageId)) {
              _tmpBusinessPackageId = null;
            } else {
              _tmpBusinessPackageId = _cursor.getString(_cursorIndexOfBusinessPackageId);
            }
            _item_1.setBusinessPackageId(_tmpBusinessPackageId);
            final String _tmpPackageId;
            if (_cursor.isNull(_cursorIndexOfPackageId)) {
              _tmpPackageId = null;
            } else {
              _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
            }
            _item_1.setPackageId(_tmpPackageId);
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            _item_1.setContentId(_tmpContentId);
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            _item_1.setSequence(_tmpSequence);
            final String _tmpPayTypeCode;
            if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
              _tmpPayTypeCode = null;
            } else {
              _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
            }
            _item_1.setPayTypeCode(_tmpPayTypeCode);
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _item_1.setPayType(_tmpPayType);
            final String _tmpDefaultText;
            if (_cursor.isNull(_cursorIndexOfDefaultText)) {
              _tmpDefaultText = null;
            } else {
              _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
            }
            _item_1.setDefaultText(_tmpDefaultText);
            final String _tmpExtInfo;
            if (_cursor.isNull(_cursorIndexOfExtInfo)) {
              _tmpExtInfo = null;
            } else {
              _tmpExtInfo = _cursor.getString(_cursorIndexOfExtInfo);
            }
            _item_1.setExtInfo(_tmpExtInfo);
            final String _tmpBizType;
            if (_cursor.isNull(_cursorIndexOfBizType)) {
              _tmpBizType = null;
            } else {
              _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
            }
            _item_1.setBizType(_tmpBizType);
            final String _tmpProjectId_1;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId_1 = null;
            } else {
              _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item_1.setProjectId(_tmpProjectId_1);
            final String _tmpCode_1;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode_1 = null;
            } else {
              _tmpCode_1 = _cursor.getString(_cursorIndexOfCode);
            }
            _item_1.setCode(_tmpCode_1);
            final String _tmpResource_1;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource_1 = null;
            } else {
              _tmpResource_1 = _cursor.getString(_cursorIndexOfResource);
            }
            _item_1.setResource(_tmpResource_1);
            final String _tmpThumbnail_1;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail_1 = null;
            } else {
              _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item_1.setThumbnail(_tmpThumbnail_1);
            final String _tmpOtherResource;
            if (_cursor.isNull(_cursorIndexOfOtherResource)) {
              _tmpOtherResource = null;
            } else {
              _tmpOtherResource = _cursor.getString(_cursorIndexOfOtherResource);
            }
            _item_1.setOtherResource(_tmpOtherResource);
            final String _tmpDeleteFlag;
            if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
              _tmpDeleteFlag = null;
            } else {
              _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
            }
            _item_1.setDeleteFlag(_tmpDeleteFlag);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item_1.setStatus(_tmpStatus);
            // The four flags are stored as integers, and any non-zero value reads as true: 2 and 1
            // both give true, 0 gives false.
            final boolean _tmpIsCustom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustom);
            _tmpIsCustom = _tmp != 0;
            _item_1.setCustom(_tmpIsCustom);
            final boolean _tmpIsOldData;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOldData);
            _tmpIsOldData = _tmp_1 != 0;
            _item_1.setOldData(_tmpIsOldData);
            final boolean _tmpIsChallenge;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfChallenge);
            _tmpIsChallenge = _tmp_2 != 0;
            _item_1.setChallenge(_tmpIsChallenge);
            final boolean _tmpIsChallengeFinish;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfChallengeFinish);
            _tmpIsChallengeFinish = _tmp_3 != 0;
            _item_1.setChallengeFinish(_tmpIsChallengeFinish);
            // templateResType is read as a plain int with no null check.
            final int _tmpTemplateResType;
            _tmpTemplateResType = _cursor.getInt(_cursorIndexOfTemplateResType);
            _item_1.setTemplateResType(_tmpTemplateResType);
            _item_1.setContentSnapshot(_tmpContentSnapshot);
            // Appended in cursor order; with no ORDER BY in the query, the list order is whatever
            // SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed on every exit, including the early return for a missing businessPackageId column.
      _cursor.close();
    }
  }

  // Deletes each category in data by id, as one unit. The Object return and the Continuation are
  // the Java form of a Kotlin suspend function, and the Unit result reaches the caller through p1.
  // An empty list runs no DELETE and completes normally.
  @Override
  public Object deleteCategories(final List<BeanCategoryDBM> data, Continuation<? super Unit> p1) {
    // The true argument marks the work as transactional for CoroutinesRoom, which chooses the
    // coroutine context the Callable runs on.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list succeed or fail together.
        __db.beginTransaction();
        try {
          // Runs the DELETE once per element, in list order.
          __deletionAdapterOfBeanCategoryDBM.handleMultiple(data);
          // Reached only when every delete succeeded. An exception skips it, and endTransaction
          // then rolls the batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on every path: it commits when the transaction was marked successful and rolls
          // back otherwise.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Inserts or replaces every category in data as one unit, in the same suspend form as
  // deleteCategories. For example, given a list of three where the second has a key already
  // stored, the stored row is overwritten and the other two are added, all in one commit.
  @Override
  public Object insertCategories(final List<BeanCategoryDBM> data, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Executes one INSERT OR REPLACE per element, in list order.
          __insertionAdapterOfBeanCategoryDBM.insert(data);
          // An exception from any insert skips this line, so endTransaction rolls back every row
          // already written in this batch.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Returns the categories of one type whose deleted is 0 and status is 1, highest sequence first.
  // Each is wrapped with its extension categories and their nested packages and contents. It
  // blocks the calling thread and runs every read inside one transaction. An empty result gives an
  // empty list, never null.
  @Override
  public List<BeanCategoryRelation> queryCategoriesByType(final String type) {
    // The filters are fixed in the SQL: deleted must equal 0 and status must equal 1. Rows with a
    // NULL sequence come last, because SQLite ranks NULL below every number and the order is
    // descending.
    final String _sql = "SELECT * FROM BeanCategoryDBM where type = ? and deleted = 0 and status = 1 ORDER BY sequence DESC";
    // One argument, for the type filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and type = NULL is never true, so the method then returns an empty
    // list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Throws IllegalStateException when called from inside a suspending Room transaction, because
    // this method blocks.
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the category read and the three levels of nested loader queries
    // consistent with one another; it makes no writes.
    __db.beginTransaction();
    try {
      // true lets DBUtil copy a large result into memory, and this cursor is read twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // SELECT * leaves column positions to the table, so each index is looked up by name. A
        // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
        final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
        final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultText");
        final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
        final int _cursorIndexOfShowVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "showVersion");
        final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
        final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
        final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
        final int _cursorIndexOfKkrBusinessPackageList = CursorUtil.getColumnIndexOrThrow(_cursor, "kkrBusinessPackageList");
        final int _cursorIndexOfKkrExtensionCategoryList = CursorUtil.getColumnIndexOrThrow(_cursor, "kkrExtensionCategoryList");
        final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pageSize");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfCoverPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "coverPicture");
        final int _cursorIndexOfOkPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "okPicture");
        final int _cursorIndexOfPereferenceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isPereferenceTag");
        final int _cursorIndexOfStartDateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimeStamp");
        final int _cursorIndexOfEndDateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimeStamp");
        final int _cursorIndexOfWorksTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "worksTotal");
        final int _cursorIndexOfAndroidProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidProductId");
        final int _cursorIndexOfAndroidProProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidProProductId");
        final int _cursorIndexOfBriefIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "briefIntroduction");
        final int _cursorIndexOfUpdateFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFrequency");
        final int _cursorIndexOfPayTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeDesc");
        final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
        final int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTitle");
        final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
        final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
        // Maps each category id to the list of its extension-category relations;
        // loadExtensionCategories fills these lists in place.
        final ArrayMap<String, ArrayList<BeanExtensionCategoryRelation>> _collectionExtensionCategoryRelation = new ArrayMap<String, ArrayList<BeanExtensionCategoryRelation>>();
        // Every non-null id gets one empty list. A repeated id keeps its first list, and a row
        // with a NULL id gets none.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<BeanExtensionCategoryRelation> _tmpRelation = _collectionExtensionCategoryRelation.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<BeanExtensionCategoryRelation>();
              _collectionExtensionCategoryRelation.put(_tmpKey, _tmpRelation);
            }
          }
        }
        // The cursor is rewound after the first pass, which only gathered category ids. The second
        // pass builds the BeanCategoryRelation list.
        _cursor.moveToPosition(-1);
        // All extension categories for every id in the result, and the business packages and
        // contents nested under them, are loaded before any BeanCategoryRelation is built. This query,
        // those nested loads and the main read all run inside the one transaction begun above.
        loadExtensionCategories(_collectionExtensionCategoryRelation);
        // The list is presized to the row count. Every row yields exactly one BeanCategoryRelation,
        // even a row whose columns are all null.
        final List<BeanCategoryRelation> _result = new ArrayList<BeanCategoryRelation>(_cursor.getCount());
        // Second pass: one BeanCategoryRelation per row, in the query's sequence order.
        while (_cursor.moveToNext()) {
          final BeanCategoryDBM _item;
          // A row whose columns are all null maps to a null BeanCategoryDBM rather than an empty
          // object, so the BeanCategoryRelation can hold a null item.
          final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreator) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfUpdater) && _cursor.isNull(_cursorIndexOfUpdateTime) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfProjectId) && _cursor.isNull(_cursorIndexOfDefaultText) && _cursor.isNull(_cursorIndexOfPlatform) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfBizType) && _cursor.isNull(_cursorIndexOfShowVersion) && _cursor.isNull(_cursorIndexOfProjectName) && _cursor.isNull(_cursorIndexOfPlatformName) && _cursor.isNull(_cursorIndexOfTypeName) && _cursor.isNull(_cursorIndexOfKkrBusinessPackageList) && _cursor.isNull(_cursorIndexOfKkrExtensionCategoryList) && _cursor.isNull(_cursorIndexOfPageSize) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfCoverPicture) && _cursor.isNull(_cursorIndexOfOkPicture) && _cursor.isNull(_cursorIndexOfPereferenceTag) && _cursor.isNull(_cursorIndexOfStartDateTimeStamp) && _cursor.isNull(_cursorIndexOfEndDateTimeStamp) && _cursor.isNull(_cursorIndexOfWorksTotal) && _cursor.isNull(_cursorIndexOfAndroidProductId) && _cursor.isNull(_cursorIndexOfAndroidProProductId) && _cursor.isNull(_cursorIndexOfBriefIntroduction) && _cursor.isNull(_cursorIndexOfUpdateFrequency) && _cursor.isNull(_cursorIndexOfPayTypeDesc) && _cursor.isNull(_cursorIndexOfIsBought) && _cursor.isNull(_cursorIndexOfMainTitle) && _cursor.isNull(_cursorIndexOfSubTitle) && _cursor.isNull(_cursorIndexOfBackground);
          if (_tmpIsNull) {
            _item = null;
          } else {
            final String _tmpId;
            // Each nullable column is checked with isNull before it is read, so NULL maps to a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            // deleted and sequence are read as boxed Integers, so NULL in either stays null.
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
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
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpBizType;
            if (_cursor.isNull(_cursorIndexOfBizType)) {
              _tmpBizType = null;
            } else {
              _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
            }
            final String _tmpShowVersion;
            if (_cursor.isNull(_cursorIndexOfShowVersion)) {
              _tmpShowVersion = null;
            } else {
              _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
            }
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final String _tmpPlatformName;
            if (_cursor.isNull(_cursorIndexOfPlatformName)) {
              _tmpPlatformName = null;
            } else {
              _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            }
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final String _tmpKkrBusinessPackageList;
            if (_cursor.isNull(_cursorIndexOfKkrBusinessPackageList)) {
              _tmpKkrBusinessPackageList = null;
            } else {
              _tmpKkrBusinessPackageList = _cursor.getString(_cursorIndexOfKkrBusinessPackageList);
            }
            final String _tmpKkrExtensionCategoryList;
            if (_cursor.isNull(_cursorIndexOfKkrExtensionCategoryList)) {
              _tmpKkrExtensionCategoryList = null;
            } else {
              _tmpKkrExtensionCategoryList = _cursor.getString(_cursorIndexOfKkrExtensionCategoryList);
            }
            final String _tmpPageSize;
            if (_cursor.isNull(_cursorIndexOfPageSize)) {
              _tmpPageSize = null;
            } else {
              _tmpPageSize = _cursor.getString(_cursorIndexOfPageSize);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpCoverPicture;
            if (_cursor.isNull(_cursorIndexOfCoverPicture)) {
              _tmpCoverPicture = null;
            } else {
              _tmpCoverPicture = _cursor.getString(_cursorIndexOfCoverPicture);
            }
            final String _tmpOkPicture;
            if (_cursor.isNull(_cursorIndexOfOkPicture)) {
              _tmpOkPicture = null;
            } else {
              _tmpOkPicture = _cursor.getString(_cursorIndexOfOkPicture);
            }
            final String _tmpPereferenceTag;
            if (_cursor.isNull(_cursorIndexOfPereferenceTag)) {
              _tmpPereferenceTag = null;
            } else {
              _tmpPereferenceTag = _cursor.getString(_cursorIndexOfPereferenceTag);
            }
            // Both timestamps are read with getLong and no null check, which matches how the
            // insert adapter binds them.
            final long _tmpStartDateTimeStamp;
            _tmpStartDateTimeStamp = _cursor.getLong(_cursorIndexOfStartDateTimeStamp);
            final long _tmpEndDateTimeStamp;
            _tmpEndDateTimeStamp = _cursor.getLong(_cursorIndexOfEndDateTimeStamp);
            final String _tmpWorksTotal;
            if (_cursor.isNull(_cursorIndexOfWorksTotal)) {
              _tmpWorksTotal = null;
            } else {
              _tmpWorksTotal = _cursor.getString(_cursorIndexOfWorksTotal);
            }
            final String _tmpAndroidProductId;
            if (_cursor.isNull(_cursorIndexOfAndroidProductId)) {
              _tmpAndroidProductId = null;
            } else {
              _tmpAndroidProductId = _cursor.getString(_cursorIndexOfAndroidProductId);
            }
            final String _tmpAndroidProProductId;
            if (_cursor.isNull(_cursorIndexOfAndroidProProductId)) {
              _tmpAndroidProProductId = null;
            } else {
              _tmpAndroidProProductId = _cursor.getString(_cursorIndexOfAndroidProProductId);
            }
            final String _tmpBriefIntroduction;
            if (_cursor.isNull(_cursorIndexOfBriefIntroduction)) {
              _tmpBriefIntroduction = null;
            } else {
              _tmpBriefIntroduction = _cursor.getString(_cursorIndexOfBriefIntroduction);
            }
            final String _tmpUpdateFrequency;
            if (_cursor.isNull(_cursorIndexOfUpdateFrequency)) {
              _tmpUpdateFrequency = null;
            } else {
              _tmpUpdateFrequency = _cursor.getString(_cursorIndexOfUpdateFrequency);
            }
            final String _tmpPayTypeDesc;
            if (_cursor.isNull(_cursorIndexOfPayTypeDesc)) {
              _tmpPayTypeDesc = null;
            } else {
              _tmpPayTypeDesc = _cursor.getString(_cursorIndexOfPayTypeDesc);
            }
            // isBought comes back as true for any non-zero value, reversing the 1/0 binding used
            // on insert.
            final boolean _tmpIsBought;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBought);
            _tmpIsBought = _tmp != 0;
            final String _tmpMainTitle;
            if (_cursor.isNull(_cursorIndexOfMainTitle)) {
              _tmpMainTitle = null;
            } else {
              _tmpMainTitle = _cursor.getString(_cursorIndexOfMainTitle);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            // Arguments follow the parameter order of the BeanCategoryDBM constructor exactly.
            // With so many adjacent strings, a swap still compiles and stores values in the wrong
            // fields.
            _item = new BeanCategoryDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpDefaultText,_tmpPlatform,_tmpType,_tmpSequence,_tmpStatus,_tmpBizType,_tmpShowVersion,_tmpProjectName,_tmpPlatformName,_tmpTypeName,_tmpKkrBusinessPackageList,_tmpKkrExtensionCategoryList,_tmpPageSize,_tmpStartDate,_tmpEndDate,_tmpCoverPicture,_tmpOkPicture,_tmpPereferenceTag,_tmpStartDateTimeStamp,_tmpEndDateTimeStamp,_tmpWorksTotal,_tmpAndroidProductId,_tmpAndroidProProductId,_tmpBriefIntroduction,_tmpUpdateFrequency,_tmpPayTypeDesc,_tmpIsBought,_tmpMainTitle,_tmpSubTitle,_tmpBackground);
          }
          final ArrayList<BeanExtensionCategoryRelation> _tmpExtensionCategories;
          // Because the first pass gave every non-null id a list, this lookup returns null only
          // for a row whose id is NULL.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpExtensionCategories = _collectionExtensionCategoryRelation.get(_tmpKey_1);
          }  else  {
            _tmpExtensionCategories = null;
          }
          // A row with a NULL id gets a fresh empty list, so no BeanCategoryRelation holds a null
          // list. Every other row gets the list that loadExtensionCategories filled.
          if (_tmpExtensionCategories == null) {
            _result.add(new BeanCategoryRelation(_item,new ArrayList<BeanExtensionCategoryRelation>()));
          } else  {
            _result.add(new BeanCategoryRelation(_item,_tmpExtensionCategories));
          }
        }
        // Marked successful only after every row is built. An exception from any nested loader
        // skips this, and the transaction ends without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor and releasing the query happen even on failure. release returns the
        // query object to Room's pool, so _statement must not be used after this.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The outer finally ends the transaction after the cursor is closed, on success or failure.
      __db.endTransaction();
    }
  }

  // Returns an immutable empty list, so no dependency classes are reported.
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
