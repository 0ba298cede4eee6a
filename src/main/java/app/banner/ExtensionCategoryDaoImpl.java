/*
 * Stores and removes BeanExtensionCategoryDBM rows in a Room database table of the same name, and
 * exposes batch insert-or-replace and batch delete-by-id as suspend-style methods. The constructor
 * builds three statement adapters once. Each adapter pairs a SQL text with a binder that copies
 * entity getters into positional parameters. Each public method runs one adapter inside a write
 * transaction through CoroutinesRoom.execute and hands it the caller's Continuation. All adapters
 * and transactions share the one RoomDatabase kept in __db.
 */
package app.banner;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvofen.by.wallpaper.module_api.bean.BeanExtensionCategoryDBM;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtensionCategoryDaoImpl implements ExtensionCategoryDao {
  // Database that every adapter compiles its statement against and that both public methods open
  // transactions on.
  private final RoomDatabase __db;

  // Reused for every insert, so the 21-parameter statement is compiled once rather than per row.
  private final EntityInsertionAdapter<BeanExtensionCategoryDBM> __insertionAdapterOfBeanExtensionCategoryDBM;

  // Matches rows by id alone, so only getId of the passed entity affects which row goes.
  private final EntityDeletionOrUpdateAdapter<BeanExtensionCategoryDBM> __deletionAdapterOfBeanExtensionCategoryDBM;

  // Rewrites every column of the row whose id matches; it binds 22 parameters, one more than the
  // insert.
  private final EntityDeletionOrUpdateAdapter<BeanExtensionCategoryDBM> __updateAdapterOfBeanExtensionCategoryDBM;

  public ExtensionCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeanExtensionCategoryDBM = new EntityInsertionAdapter<BeanExtensionCategoryDBM>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete a conflicting row before writing the new one, so
        // inserting an entity whose key already exists overwrites it rather than throwing.
        return "INSERT OR REPLACE INTO `BeanExtensionCategoryDBM` (`id`,`creator`,`createTime`,`updater`,`updateTime`,`deleted`,`projectId`,`location`,`categoryId`,`packageId`,`sequence`,`onlineStatus`,`relationType`,`description`,`showVersion`,`bizType`,`isFirst`,`numberOfIssues`,`startDate`,`endDate`,`startDateTimeStamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeanExtensionCategoryDBM value) {
        // Each nullable field binds NULL instead of passing null to bindString. The parameter
        // index equals the column's position in the list above, for example creator is 2 and
        // location is 8.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreator());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateTime());
        }
        if (value.getUpdater() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdater());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdateTime());
        }
        // deleted is numeric, so it goes through bindLong and its value is widened to long; the
        // null check guards the boxed getter before unboxing.
        if (value.getDeleted() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeleted());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProjectId());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocation());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        if (value.getPackageId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPackageId());
        }
        if (value.getSequence() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSequence());
        }
        if (value.getOnlineStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOnlineStatus());
        }
        if (value.getRelationType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRelationType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getShowVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShowVersion());
        }
        if (value.getBizType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBizType());
        }
        // isFirst is bound as text, not as a number or boolean, so the column holds whatever
        // string the getter returns.
        if (value.isFirst() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.isFirst());
        }
        if (value.getNumberOfIssues() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNumberOfIssues());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEndDate());
        }
        // This column has no null branch, so it is always written with a numeric value.
        stmt.bindLong(21, value.getStartDateTimeStamp());
      }
    };
    this.__deletionAdapterOfBeanExtensionCategoryDBM = new EntityDeletionOrUpdateAdapter<BeanExtensionCategoryDBM>(__db) {
      @Override
      public String createQuery() {
        // If id is null the binder sets NULL, and `id = NULL` is never true in SQL, so such an
        // entity deletes nothing.
        return "DELETE FROM `BeanExtensionCategoryDBM` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeanExtensionCategoryDBM value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBeanExtensionCategoryDBM = new EntityDeletionOrUpdateAdapter<BeanExtensionCategoryDBM>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values collide with a unique key held by a different
        // row, SQLite removes that other row instead of failing the update.
        return "UPDATE OR REPLACE `BeanExtensionCategoryDBM` SET `id` = ?,`creator` = ?,`createTime` = ?,`updater` = ?,`updateTime` = ?,`deleted` = ?,`projectId` = ?,`location` = ?,`categoryId` = ?,`packageId` = ?,`sequence` = ?,`onlineStatus` = ?,`relationType` = ?,`description` = ?,`showVersion` = ?,`bizType` = ?,`isFirst` = ?,`numberOfIssues` = ?,`startDate` = ?,`endDate` = ?,`startDateTimeStamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeanExtensionCategoryDBM value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreator());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateTime());
        }
        if (value.getUpdater() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdater());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdateTime());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeleted());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProjectId());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocation());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        if (value.getPackageId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPackageId());
        }
        if (value.getSequence() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSequence());
        }
        if (value.getOnlineStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOnlineStatus());
        }
        if (value.getRelationType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRelationType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getShowVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShowVersion());
        }
        if (value.getBizType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBizType());
        }
        if (value.isFirst() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.isFirst());
        }
        if (value.getNumberOfIssues() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNumberOfIssues());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEndDate());
        }
        stmt.bindLong(21, value.getStartDateTimeStamp());
        // Parameter 22 feeds the WHERE clause from the same getId as parameter 1, so the matched
        // row keeps its id. A null id matches no row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getId());
        }
      }
    };
  }

  // Returns Object because the method is a Kotlin suspend function seen from Java; the result or
  // exception is delivered through p1. The true flag tells CoroutinesRoom the block is a
  // transaction.
  @Override
  public Object insertExtensionCategories(final List<BeanExtensionCategoryDBM> face,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if every row inserts without throwing.
        // endTransaction in the finally block then commits, or rolls back when the mark is
        // missing, so one failing row leaves none of the list written.
        __db.beginTransaction();
        try {
          // Binds and executes the compiled statement once per list element in order. An empty
          // list runs no statement and commits an empty transaction.
          __insertionAdapterOfBeanExtensionCategoryDBM.insert(face);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteExtensionCategories(final List<BeanExtensionCategoryDBM> face,
      Continuation<? super Unit> p1) {
    // Uses the same transaction pattern as the insert, so the whole list is deleted or, on an
    // exception, none of it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete once per element; the affected-row count it returns is discarded, so
          // ids with no matching row pass silently.
          __deletionAdapterOfBeanExtensionCategoryDBM.handleMultiple(face);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Tells Room that this DAO needs no type converters. The list returned is empty and immutable.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
