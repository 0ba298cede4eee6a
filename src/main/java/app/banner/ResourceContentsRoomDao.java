/*
 * Stores and loads BeanResourceContentsDBM rows in one SQLite table through Room. The entity's own
 * 27 columns sit beside 19 columns prefixed contentSnapshot_, which hold the nested
 * BeanContentSnapshotDBM in flattened form. Writes go through adapters built once in the
 * constructor: each adapter supplies an SQL string and a bind method that maps getters to 1-based
 * placeholders in a fixed order, and the insert methods wrap the adapter call in a transaction.
 * Reads take a pooled RoomSQLiteQuery, bind the arguments, open a cursor through DBUtil, and
 * resolve each column index by name. Each entity is then rebuilt with its snapshot assembled first
 * and attached last. The blocking methods run on the caller's thread, while the two methods taking
 * a Continuation are Kotlin suspend functions that pass the same work to CoroutinesRoom.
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

import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM;
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ResourceContentsDao against one RoomDatabase. Every field is final and set in the
 * constructor, so per-call state lives only in locals such as the query statement, cursor and
 * result objects. SQL text, bind indexes and cursor column names are matched only by position or
 * by name string, so they must stay in step when the table changes.
 */
public final class ResourceContentsRoomDao implements ResourceContentsDao {
    /**
     * Database used for every transaction and every cursor in this class. The adapters below are
     * created with the same instance, so inserts and reads share its connections and its
     * transaction state.
     */
    private final RoomDatabase __db;
    /**
     * Writes whole entities with INSERT OR REPLACE. A row that clashes on a unique or primary-key
     * column is deleted and replaced by the new one instead of causing a failure. All three insert
     * methods use this adapter.
     */
    private final EntityInsertionAdapter<BeanResourceContentsDBM> __insertionAdapterOfBeanResourceContentsDBM;
    /**
     * Removes a row by id. Its bind method reads only the entity's id, so every other field of the
     * passed entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<BeanResourceContentsDBM> __deletionAdapterOfBeanResourceContentsDBM;
    /**
     * Rewrites all 46 columns of the row whose id equals the entity's id, with OR REPLACE conflict
     * handling.
     */
    private final EntityDeletionOrUpdateAdapter<BeanResourceContentsDBM> __updateAdapterOfBeanResourceContentsDBM;
    /**
     * Builds the three adapters once, each tied to __db. Each adapter's statement text comes from
     * its createQuery, so the SQL stays fixed for the lifetime of this object.
     */
    public ResourceContentsRoomDao(RoomDatabase __db) {
        super();
        this.__db = __db;
        // Anonymous insertion adapter. createQuery gives the statement, and bind fills it in once
        // for each entity passed to insert, whether the call passes one entity or a list.
        this.__insertionAdapterOfBeanResourceContentsDBM = new EntityInsertionAdapter<BeanResourceContentsDBM>(__db) {
            @Override
            public String createQuery() {
                // Column list and placeholder count must agree. The 27 entity columns plus the 19
                // contentSnapshot_ columns make 46 columns and 46 question marks, which match bind
                // indexes 1 through 46. Adding a column means changing this string, both bind
                // methods, the update string and every reader together.
                return "INSERT OR REPLACE INTO `BeanResourceContentsDBM` (`id`,`creator`,`createTime`,`updater`,`updateTime`,`deleted`,`businessPackageId`,`packageId`,`contentId`,`sequence`,`payTypeCode`,`payType`,`defaultText`,`extInfo`,`bizType`,`projectId`,`code`,`resource`,`thumbnail`,`otherResource`,`deleteFlag`,`status`,`isCustom`,`isOldData`,`isChallenge`,`isChallengeFinish`,`templateResType`,`contentSnapshot_id`,`contentSnapshot_creator`,`contentSnapshot_createTime`,`contentSnapshot_updater`,`contentSnapshot_updateTime`,`contentSnapshot_deleted`,`contentSnapshot_projectId`,`contentSnapshot_code`,`contentSnapshot_resource`,`contentSnapshot_thumbnail`,`contentSnapshot_otherResource`,`contentSnapshot_version`,`contentSnapshot_type`,`contentSnapshot_innerTag`,`contentSnapshot_copyright`,`contentSnapshot_aiPath`,`contentSnapshot_psdPath`,`contentSnapshot_resourceWidth`,`contentSnapshot_resourceHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders strictly by position. Each nullable getter is tested first and a
            // null becomes SQL NULL through bindNull, because the typed bind calls take a non-null
            // value. Each of those getters is called twice: once for the test and once for the
            // value.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                             BeanResourceContentsDBM value) {
                // Index 1 is id, the column that the delete and update adapters and the lookup
                // queries match on. A null id is stored as NULL, and such a row can't be found
                // later by any id = ? condition in this class, because NULL never compares equal
                // in SQL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // creator, createTime, updater and updateTime are plain Strings written as given.
                // Times are stored as text, so any ordering or comparison on them would be
                // textual.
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
                // deleted is an Integer. A null is written as NULL; otherwise the value is unboxed
                // and widened to long for bindLong, so 1 is stored as the integer 1.
                if (value.getDeleted() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getDeleted());
                }
                // businessPackageId, packageId and contentId are three separate String columns at
                // indexes 7 to 9. Nothing here relates them to each other or checks that they
                // agree.
                if (value.getBusinessPackageId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBusinessPackageId());
                }
                if (value.getPackageId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPackageId());
                }
                if (value.getContentId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getContentId());
                }
                // sequence is an Integer written with the same widening as deleted. It is read
                // back with getInt, so any stored value round-trips exactly, because it started
                // inside int range.
                if (value.getSequence() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getSequence());
                }
                if (value.getPayTypeCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPayTypeCode());
                }
                if (value.getPayType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPayType());
                }
                if (value.getDefaultText() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDefaultText());
                }
                // extInfo is stored as an opaque String. Whatever structure it carries is neither
                // parsed nor checked here.
                if (value.getExtInfo() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExtInfo());
                }
                if (value.getBizType() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getBizType());
                }
                // This top-level projectId at index 16 is a separate column from
                // contentSnapshot_projectId at index 34. The two can hold different values.
                if (value.getProjectId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getProjectId());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCode());
                }
                if (value.getResource() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getResource());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getThumbnail());
                }
                if (value.getOtherResource() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getOtherResource());
                }
                // deleteFlag is a String column, separate from the Integer deleted at index 6.
                // Both are written exactly as given, and neither one filters any query in this
                // class.
                if (value.getDeleteFlag() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getDeleteFlag());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getStatus());
                }
                // SQLite has no boolean type, so isCustom through isChallengeFinish (indexes 23 to
                // 26) are stored as 1 for true and 0 for false. These four are Java primitives and
                // are never written as NULL.
                final int _tmp = value.isCustom() ? 1 : 0;
                stmt.bindLong(23, _tmp);
                final int _tmp_1 = value.isOldData() ? 1 : 0;
                stmt.bindLong(24, _tmp_1);
                final int _tmp_2 = value.isChallenge() ? 1 : 0;
                stmt.bindLong(25, _tmp_2);
                final int _tmp_3 = value.isChallengeFinish() ? 1 : 0;
                stmt.bindLong(26, _tmp_3);
                // templateResType is a primitive int, so it needs no null test and is always
                // bound. A value of 0 is stored as 0, not as NULL.
                stmt.bindLong(27, value.getTemplateResType());
                // The snapshot is fetched once into a local, so all nineteen snapshot columns come
                // from the same object.
                final BeanContentSnapshotDBM _tmpContentSnapshot = value.getContentSnapshot();
                // When a snapshot is present, its fields go to indexes 28 to 46. When it is
                // absent, the else branch writes NULL to all nineteen, so every placeholder gets a
                // value whichever branch runs.
                if (_tmpContentSnapshot != null) {
                    if (_tmpContentSnapshot.getId() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpContentSnapshot.getId());
                    }
                    if (_tmpContentSnapshot.getCreator() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpContentSnapshot.getCreator());
                    }
                    if (_tmpContentSnapshot.getCreateTime() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmpContentSnapshot.getCreateTime());
                    }
                    if (_tmpContentSnapshot.getUpdater() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpContentSnapshot.getUpdater());
                    }
                    if (_tmpContentSnapshot.getUpdateTime() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmpContentSnapshot.getUpdateTime());
                    }
                    if (_tmpContentSnapshot.getDeleted() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindLong(33, _tmpContentSnapshot.getDeleted());
                    }
                    if (_tmpContentSnapshot.getProjectId() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpContentSnapshot.getProjectId());
                    }
                    if (_tmpContentSnapshot.getCode() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpContentSnapshot.getCode());
                    }
                    if (_tmpContentSnapshot.getResource() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmpContentSnapshot.getResource());
                    }
                    if (_tmpContentSnapshot.getThumbnail() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, _tmpContentSnapshot.getThumbnail());
                    }
                    if (_tmpContentSnapshot.getOtherResource() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, _tmpContentSnapshot.getOtherResource());
                    }
                    if (_tmpContentSnapshot.getVersion() == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindString(39, _tmpContentSnapshot.getVersion());
                    }
                    if (_tmpContentSnapshot.getType() == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindString(40, _tmpContentSnapshot.getType());
                    }
                    if (_tmpContentSnapshot.getInnerTag() == null) {
                        stmt.bindNull(41);
                    } else {
                        stmt.bindString(41, _tmpContentSnapshot.getInnerTag());
                    }
                    if (_tmpContentSnapshot.getCopyright() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindLong(42, _tmpContentSnapshot.getCopyright());
                    }
                    if (_tmpContentSnapshot.getAiPath() == null) {
                        stmt.bindNull(43);
                    } else {
                        stmt.bindString(43, _tmpContentSnapshot.getAiPath());
                    }
                    if (_tmpContentSnapshot.getPsdPath() == null) {
                        stmt.bindNull(44);
                    } else {
                        stmt.bindString(44, _tmpContentSnapshot.getPsdPath());
                    }
                    // Width and height are Floats widened to double for bindDouble. Widening a
                    // float is exact, so 1080.5f is stored as 1080.5 and getFloat later returns
                    // 1080.5f.
                    if (_tmpContentSnapshot.getResourceWidth() == null) {
                        stmt.bindNull(45);
                    } else {
                        stmt.bindDouble(45, _tmpContentSnapshot.getResourceWidth());
                    }
                    if (_tmpContentSnapshot.getResourceHeight() == null) {
                        stmt.bindNull(46);
                    } else {
                        stmt.bindDouble(46, _tmpContentSnapshot.getResourceHeight());
                    }
                } else {
                    // Readers treat all-NULL snapshot columns as "no snapshot". A snapshot object
                    // whose nineteen fields are all null writes exactly the same columns, so it is
                    // read back as a null snapshot, not as an empty object.
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                }
            }
        };
        // Deletion adapter. It matches on id alone, so it removes the stored row even when the
        // passed entity's other fields differ from what is stored.
        this.__deletionAdapterOfBeanResourceContentsDBM = new EntityDeletionOrUpdateAdapter<BeanResourceContentsDBM>(__db) {
            @Override
            public String createQuery() {
                // There is one placeholder. With a null id the condition becomes id = NULL, which
                // SQL never treats as true, so nothing is deleted.
                return "DELETE FROM `BeanResourceContentsDBM` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             BeanResourceContentsDBM value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // Update adapter. It uses the same 46 columns in the same order as the insert adapter,
        // plus the WHERE id as a 47th placeholder.
        this.__updateAdapterOfBeanResourceContentsDBM = new EntityDeletionOrUpdateAdapter<BeanResourceContentsDBM>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, if the new values clash with a unique or primary-key constraint
                // held by another row, that row is removed instead of the update failing. The SET
                // list includes id itself, bound from the same getter as the WHERE, so the key is
                // rewritten with its current value.
                return "UPDATE OR REPLACE `BeanResourceContentsDBM` SET `id` = ?,`creator` = ?,`createTime` = ?,`updater` = ?,`updateTime` = ?,`deleted` = ?,`businessPackageId` = ?,`packageId` = ?,`contentId` = ?,`sequence` = ?,`payTypeCode` = ?,`payType` = ?,`defaultText` = ?,`extInfo` = ?,`bizType` = ?,`projectId` = ?,`code` = ?,`resource` = ?,`thumbnail` = ?,`otherResource` = ?,`deleteFlag` = ?,`status` = ?,`isCustom` = ?,`isOldData` = ?,`isChallenge` = ?,`isChallengeFinish` = ?,`templateResType` = ?,`contentSnapshot_id` = ?,`contentSnapshot_creator` = ?,`contentSnapshot_createTime` = ?,`contentSnapshot_updater` = ?,`contentSnapshot_updateTime` = ?,`contentSnapshot_deleted` = ?,`contentSnapshot_projectId` = ?,`contentSnapshot_code` = ?,`contentSnapshot_resource` = ?,`contentSnapshot_thumbnail` = ?,`contentSnapshot_otherResource` = ?,`contentSnapshot_version` = ?,`contentSnapshot_type` = ?,`contentSnapshot_innerTag` = ?,`contentSnapshot_copyright` = ?,`contentSnapshot_aiPath` = ?,`contentSnapshot_psdPath` = ?,`contentSnapshot_resourceWidth` = ?,`contentSnapshot_resourceHeight` = ? WHERE `id` = ?";
            }

            // Indexes 1 to 46 are bound exactly as in the insert adapter's bind. Both methods must
            // change together when a column is added or reordered, or values land in the wrong
            // columns without any error.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                             BeanResourceContentsDBM value) {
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
                // deleted is again an Integer widened to long. A null leaves the column NULL in
                // the updated row instead of keeping the old value, because every column in the
                // SET list is overwritten.
                if (value.getDeleted() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getDeleted());
                }
                if (value.getBusinessPackageId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBusinessPackageId());
                }
                if (value.getPackageId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPackageId());
                }
                if (value.getContentId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getContentId());
                }
                if (value.getSequence() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getSequence());
                }
                if (value.getPayTypeCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPayTypeCode());
                }
                if (value.getPayType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPayType());
                }
                if (value.getDefaultText() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDefaultText());
                }
                if (value.getExtInfo() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExtInfo());
                }
                if (value.getBizType() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getBizType());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getProjectId());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCode());
                }
                if (value.getResource() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getResource());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getThumbnail());
                }
                if (value.getOtherResource() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getOtherResource());
                }
                if (value.getDeleteFlag() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getDeleteFlag());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getStatus());
                }
                // Same 1/0 encoding for the four flags as on insert. An update therefore always
                // overwrites them, even when the caller changed none of them.
                final int _tmp = value.isCustom() ? 1 : 0;
                stmt.bindLong(23, _tmp);
                final int _tmp_1 = value.isOldData() ? 1 : 0;
                stmt.bindLong(24, _tmp_1);
                final int _tmp_2 = value.isChallenge() ? 1 : 0;
                stmt.bindLong(25, _tmp_2);
                final int _tmp_3 = value.isChallengeFinish() ? 1 : 0;
                stmt.bindLong(26, _tmp_3);
                stmt.bindLong(27, value.getTemplateResType());
                // The snapshot is read once. A null snapshot clears all nineteen snapshot columns
                // of the existing row through the else branch below.
                final BeanContentSnapshotDBM _tmpContentSnapshot = value.getContentSnapshot();
                // When a snapshot is present, each field is null-tested one by one, so a snapshot
                // with only some fields set updates those fields and writes NULL to the rest.
                if (_tmpContentSnapshot != null) {
                    if (_tmpContentSnapshot.getId() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpContentSnapshot.getId());
                    }
                    if (_tmpContentSnapshot.getCreator() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpContentSnapshot.getCreator());
                    }
                    if (_tmpContentSnapshot.getCreateTime() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmpContentSnapshot.getCreateTime());
                    }
                    if (_tmpContentSnapshot.getUpdater() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpContentSnapshot.getUpdater());
                    }
                    if (_tmpContentSnapshot.getUpdateTime() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmpContentSnapshot.getUpdateTime());
                    }
                    if (_tmpContentSnapshot.getDeleted() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindLong(33, _tmpContentSnapshot.getDeleted());
                    }
                    if (_tmpContentSnapshot.getProjectId() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpContentSnapshot.getProjectId());
                    }
                    if (_tmpContentSnapshot.getCode() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpContentSnapshot.getCode());
                    }
                    if (_tmpContentSnapshot.getResource() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmpContentSnapshot.getResource());
                    }
                    if (_tmpContentSnapshot.getThumbnail() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, _tmpContentSnapshot.getThumbnail());
                    }
                    if (_tmpContentSnapshot.getOtherResource() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, _tmpContentSnapshot.getOtherResource());
                    }
                    if (_tmpContentSnapshot.getVersion() == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindString(39, _tmpContentSnapshot.getVersion());
                    }
                    if (_tmpContentSnapshot.getType() == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindString(40, _tmpContentSnapshot.getType());
                    }
                    if (_tmpContentSnapshot.getInnerTag() == null) {
                        stmt.bindNull(41);
                    } else {
                        stmt.bindString(41, _tmpContentSnapshot.getInnerTag());
                    }
                    if (_tmpContentSnapshot.getCopyright() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindLong(42, _tmpContentSnapshot.getCopyright());
                    }
                    if (_tmpContentSnapshot.getAiPath() == null) {
                        stmt.bindNull(43);
                    } else {
                        stmt.bindString(43, _tmpContentSnapshot.getAiPath());
                    }
                    if (_tmpContentSnapshot.getPsdPath() == null) {
                        stmt.bindNull(44);
                    } else {
                        stmt.bindString(44, _tmpContentSnapshot.getPsdPath());
                    }
                    // Width and height at 45 and 46 go through bindDouble, the same widening as on
                    // insert.
                    if (_tmpContentSnapshot.getResourceWidth() == null) {
                        stmt.bindNull(45);
                    } else {
                        stmt.bindDouble(45, _tmpContentSnapshot.getResourceWidth());
                    }
                    if (_tmpContentSnapshot.getResourceHeight() == null) {
                        stmt.bindNull(46);
                    } else {
                        stmt.bindDouble(46, _tmpContentSnapshot.getResourceHeight());
                    }
                } else {
                    // Writing NULL to all nineteen columns makes a later read return a null
                    // snapshot for this row.
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                }
                // Index 47 is the WHERE id, bound from the same getter as index 1. A null id
                // matches no row, so the update then changes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getId());
                }
            }
        };
    }

    /**
     * Inserts one entity inside its own transaction. If the insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the write back before the
     * exception reaches the caller.
     */
    @Override
    public void insertResource(BeanResourceContentsDBM resourceDBM) {
        // Room check that fails fast when this blocking call is made from a coroutine context tied
        // to a suspending transaction, rather than from inside that transaction.
        __db.assertNotSuspendingTransaction();
        // Opening a transaction here makes even a single insert atomic. If the caller already has
        // a transaction open, this one nests inside it, and the outer transaction decides the
        // final commit.
        __db.beginTransaction();
        try {
            // The adapter acquires its compiled statement, runs bind with this entity, executes,
            // and releases the statement again.
            __insertionAdapterOfBeanResourceContentsDBM.insert(resourceDBM);
            // The success mark is set only after insert returns. Reaching endTransaction without
            // this mark rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs both on success and on exception, so the transaction is never left open.
            __db.endTransaction();
        }
    }

    /**
     * Writes the whole list in one transaction: if any row throws, none of the list is kept. An
     * empty list opens and commits a transaction that writes nothing.
     */
    @Override
    public void insertResources(List<BeanResourceContentsDBM> resourceDBMList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes once per element, in list order. With INSERT OR
            // REPLACE, a later element whose id equals an earlier one replaces it. For a list
            // [A(id=x), B(id=x)], the table ends with only B under id x.
            __insertionAdapterOfBeanResourceContentsDBM.insert(resourceDBMList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Suspend form of insertResources. The Continuation parameter and Object return type are how a
     * Kotlin suspend function appears from Java, and the caller resumes once the callable returns
     * Unit.
     */
    @Override
    public Object insertResourcesAsync(final List<BeanResourceContentsDBM> resourceDBMList,
                                       Continuation<? super Unit> $completion) {
        // The true flag tells CoroutinesRoom to run the callable as a transaction on Room's
        // transaction executor rather than on the calling coroutine's thread.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQLite transaction is begun on the executor thread that runs the callable.
                // It follows the same commit-or-rollback pattern as insertResources.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBeanResourceContentsDBM.insert(resourceDBMList);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is the value the suspend call completes with; it carries no
                    // data. It is returned before the finally block runs, so the commit happens
                    // before the caller resumes.
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction on the executor thread. An exception from insert
                    // propagates through CoroutinesRoom to the suspended caller after the
                    // rollback.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Blocking lookup of at most one row by id. It returns null when no row matches, which
     * includes every call with a null id.
     */
    @Override
    public BeanResourceContentsDBM queryResourceById(String id) {
        // limit 1 stops at the first match. If several rows shared an id, which one is returned is
        // not fixed, because the query has no ORDER BY.
        final String _sql = "SELECT * FROM BeanResourceContentsDBM where id = ?  limit 1";
        // Takes a statement from Room's pool, sized for one argument. The finally block hands it
        // back with release, so every path after this line has to reach that block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL, and id = NULL is never true. A null argument therefore
        // yields null rather than any row stored with a NULL id.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The same suspending-transaction check as the insert methods, made before the cursor is
        // opened.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first. null means no cancellation
        // signal, so the call blocks until SQLite returns. The cursor must be closed, which the
        // finally block does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by column name, not by position, so SELECT * may return its
            // columns in any order. A column missing from the table throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfBusinessPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessPackageId");
            final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfPayTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeCode");
            final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultText");
            final int _cursorIndexOfExtInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extInfo");
            final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfOtherResource = CursorUtil.getColumnIndexOrThrow(_cursor, "otherResource");
            final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // The boolean columns are looked up by their stored names with the is prefix, while
            // the local variable names drop it.
            final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
            final int _cursorIndexOfOldData = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldData");
            final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallenge");
            final int _cursorIndexOfChallengeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallengeFinish");
            final int _cursorIndexOfTemplateResType = CursorUtil.getColumnIndexOrThrow(_cursor, "templateResType");
            // These nineteen contentSnapshot_ indexes feed both the all-NULL test and the snapshot
            // constructor below.
            final int _cursorIndexOfContentSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_id");
            final int _cursorIndexOfContentSnapshotCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_creator");
            final int _cursorIndexOfContentSnapshotCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_createTime");
            final int _cursorIndexOfContentSnapshotUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_updater");
            final int _cursorIndexOfContentSnapshotUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_updateTime");
            final int _cursorIndexOfContentSnapshotDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_deleted");
            final int _cursorIndexOfContentSnapshotProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_projectId");
            final int _cursorIndexOfContentSnapshotCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_code");
            final int _cursorIndexOfContentSnapshotResource = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_resource");
            final int _cursorIndexOfContentSnapshotThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_thumbnail");
            final int _cursorIndexOfContentSnapshotOtherResource = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_otherResource");
            final int _cursorIndexOfContentSnapshotVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_version");
            final int _cursorIndexOfContentSnapshotType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_type");
            final int _cursorIndexOfContentSnapshotInnerTag = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_innerTag");
            final int _cursorIndexOfContentSnapshotCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_copyright");
            final int _cursorIndexOfContentSnapshotAiPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_aiPath");
            final int _cursorIndexOfContentSnapshotPsdPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_psdPath");
            final int _cursorIndexOfContentSnapshotResourceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_resourceWidth");
            final int _cursorIndexOfContentSnapshotResourceHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_resourceHeight");
            final BeanResourceContentsDBM _result;
            // moveToFirst is false for an empty result, which leads to the null branch. With limit
            // 1 there is never a second row to consider.
            if (_cursor.moveToFirst()) {
                final BeanContentSnapshotDBM _tmpContentSnapshot;
                // The snapshot counts as absent only when all nineteen columns are NULL. A single
                // non-null column, such as contentSnapshot_version alone, is enough to build a
                // snapshot whose other eighteen fields are null.
                if (_cursor.isNull(_cursorIndexOfContentSnapshotId) && _cursor.isNull(_cursorIndexOfContentSnapshotCreator) && _cursor.isNull(_cursorIndexOfContentSnapshotCreateTime) && _cursor.isNull(_cursorIndexOfContentSnapshotUpdater) && _cursor.isNull(_cursorIndexOfContentSnapshotUpdateTime) && _cursor.isNull(_cursorIndexOfContentSnapshotDeleted) && _cursor.isNull(_cursorIndexOfContentSnapshotProjectId) && _cursor.isNull(_cursorIndexOfContentSnapshotCode) && _cursor.isNull(_cursorIndexOfContentSnapshotResource) && _cursor.isNull(_cursorIndexOfContentSnapshotThumbnail) && _cursor.isNull(_cursorIndexOfContentSnapshotOtherResource) && _cursor.isNull(_cursorIndexOfContentSnapshotVersion) && _cursor.isNull(_cursorIndexOfContentSnapshotType) && _cursor.isNull(_cursorIndexOfContentSnapshotInnerTag) && _cursor.isNull(_cursorIndexOfContentSnapshotCopyright) && _cursor.isNull(_cursorIndexOfContentSnapshotAiPath) && _cursor.isNull(_cursorIndexOfContentSnapshotPsdPath) && _cursor.isNull(_cursorIndexOfContentSnapshotResourceWidth) && _cursor.isNull(_cursorIndexOfContentSnapshotResourceHeight)) {
                    _tmpContentSnapshot = null;
                } else {
                    // Each snapshot column is tested with isNull before it is read, so a stored
                    // NULL stays null in the object. This matters most for the numeric columns,
                    // whose getters return primitives that can't express NULL.
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfContentSnapshotId);
                    }
                    final String _tmpCreator;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotCreator)) {
                        _tmpCreator = null;
                    } else {
                        _tmpCreator = _cursor.getString(_cursorIndexOfContentSnapshotCreator);
                    }
                    final String _tmpCreateTime;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotCreateTime)) {
                        _tmpCreateTime = null;
                    } else {
                        _tmpCreateTime = _cursor.getString(_cursorIndexOfContentSnapshotCreateTime);
                    }
                    final String _tmpUpdater;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotUpdater)) {
                        _tmpUpdater = null;
                    } else {
                        _tmpUpdater = _cursor.getString(_cursorIndexOfContentSnapshotUpdater);
                    }
                    final String _tmpUpdateTime;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotUpdateTime)) {
                        _tmpUpdateTime = null;
                    } else {
                        _tmpUpdateTime = _cursor.getString(_cursorIndexOfContentSnapshotUpdateTime);
                    }
                    // Integer columns are read with getInt into a boxed Integer, guarded by
                    // isNull, so a stored NULL stays null instead of becoming 0.
                    final Integer _tmpDeleted;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotDeleted)) {
                        _tmpDeleted = null;
                    } else {
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfContentSnapshotDeleted);
                    }
                    final String _tmpProjectId;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotProjectId)) {
                        _tmpProjectId = null;
                    } else {
                        _tmpProjectId = _cursor.getString(_cursorIndexOfContentSnapshotProjectId);
                    }
                    final String _tmpCode;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotCode)) {
                        _tmpCode = null;
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfContentSnapshotCode);
                    }
                    final String _tmpResource;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotResource)) {
                        _tmpResource = null;
                    } else {
                        _tmpResource = _cursor.getString(_cursorIndexOfContentSnapshotResource);
                    }
                    final String _tmpThumbnail;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotThumbnail)) {
                        _tmpThumbnail = null;
                    } else {
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfContentSnapshotThumbnail);
                    }
                    final String _tmpOtherResource;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotOtherResource)) {
                        _tmpOtherResource = null;
                    } else {
                        _tmpOtherResource = _cursor.getString(_cursorIndexOfContentSnapshotOtherResource);
                    }
                    final String _tmpVersion;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getString(_cursorIndexOfContentSnapshotVersion);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfContentSnapshotType);
                    }
                    final String _tmpInnerTag;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotInnerTag)) {
                        _tmpInnerTag = null;
                    } else {
                        _tmpInnerTag = _cursor.getString(_cursorIndexOfContentSnapshotInnerTag);
                    }
                    final Integer _tmpCopyright;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotCopyright)) {
                        _tmpCopyright = null;
                    } else {
                        _tmpCopyright = _cursor.getInt(_cursorIndexOfContentSnapshotCopyright);
                    }
                    final String _tmpAiPath;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotAiPath)) {
                        _tmpAiPath = null;
                    } else {
                        _tmpAiPath = _cursor.getString(_cursorIndexOfContentSnapshotAiPath);
                    }
                    final String _tmpPsdPath;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotPsdPath)) {
                        _tmpPsdPath = null;
                    } else {
                        _tmpPsdPath = _cursor.getString(_cursorIndexOfContentSnapshotPsdPath);
                    }
                    // Width and height were written as doubles. getFloat narrows them back, which
                    // is exact for any value that started as a Float.
                    final Float _tmpResourceWidth;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotResourceWidth)) {
                        _tmpResourceWidth = null;
                    } else {
                        _tmpResourceWidth = _cursor.getFloat(_cursorIndexOfContentSnapshotResourceWidth);
                    }
                    final Float _tmpResourceHeight;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotResourceHeight)) {
                        _tmpResourceHeight = null;
                    } else {
                        _tmpResourceHeight = _cursor.getFloat(_cursorIndexOfContentSnapshotResourceHeight);
                    }
                    // Constructor arguments follow the snapshot column order of bind indexes 28 to
                    // 46, ending with width and then height. Reordering either side silently swaps
                    // fields of the same type.
                    _tmpContentSnapshot = new BeanContentSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpType,_tmpInnerTag,_tmpCopyright,_tmpAiPath,_tmpPsdPath,_tmpResourceWidth,_tmpResourceHeight);
                }
                // The outer entity is built with a no-argument constructor and then setters. The
                // snapshot, by contrast, receives all its values at once.
                _result = new BeanResourceContentsDBM();
                // The _1 suffixes keep these locals apart from the snapshot locals above that read
                // same-named columns, such as id and creator.
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId_1);
                final String _tmpCreator_1;
                if (_cursor.isNull(_cursorIndexOfCreator)) {
                    _tmpCreator_1 = null;
                } else {
                    _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator);
                }
                _result.setCreator(_tmpCreator_1);
                final String _tmpCreateTime_1;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime_1 = null;
                } else {
                    _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime);
                }
                _result.setCreateTime(_tmpCreateTime_1);
                final String _tmpUpdater_1;
                if (_cursor.isNull(_cursorIndexOfUpdater)) {
                    _tmpUpdater_1 = null;
                } else {
                    _tmpUpdater_1 = _cursor.getString(_cursorIndexOfUpdater);
                }
                _result.setUpdater(_tmpUpdater_1);
                final String _tmpUpdateTime_1;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime_1 = null;
                } else {
                    _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                _result.setUpdateTime(_tmpUpdateTime_1);
                // The top-level deleted value is boxed and null-guarded like the snapshot's, so a
                // NULL column gives a null getter.
                final Integer _tmpDeleted_1;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted_1 = null;
                } else {
                    _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _result.setDeleted(_tmpDeleted_1);
                final String _tmpBusinessPackageId;
                if (_cursor.isNull(_cursorIndexOfBusinessPackageId)) {
                    _tmpBusinessPackageId = null;
                } else {
                    _tmpBusinessPackageId = _cursor.getString(_cursorIndexOfBusinessPackageId);
                }
                _result.setBusinessPackageId(_tmpBusinessPackageId);
                final String _tmpPackageId;
                if (_cursor.isNull(_cursorIndexOfPackageId)) {
                    _tmpPackageId = null;
                } else {
                    _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
                }
                _result.setPackageId(_tmpPackageId);
                final String _tmpContentId;
                if (_cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null;
                } else {
                    _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                }
                _result.setContentId(_tmpContentId);
                // sequence is read as a boxed Integer. Rows whose sequence is NULL return null,
                // not 0.
                final Integer _tmpSequence;
                if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                }
                _result.setSequence(_tmpSequence);
                final String _tmpPayTypeCode;
                if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
                    _tmpPayTypeCode = null;
                } else {
                    _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
                }
                _result.setPayTypeCode(_tmpPayTypeCode);
                final String _tmpPayType;
                if (_cursor.isNull(_cursorIndexOfPayType)) {
                    _tmpPayType = null;
                } else {
                    _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
                }
                _result.setPayType(_tmpPayType);
                final String _tmpDefaultText;
                if (_cursor.isNull(_cursorIndexOfDefaultText)) {
                    _tmpDefaultText = null;
                } else {
                    _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
                }
                _result.setDefaultText(_tmpDefaultText);
                final String _tmpExtInfo;
                if (_cursor.isNull(_cursorIndexOfExtInfo)) {
                    _tmpExtInfo = null;
                } else {
                    _tmpExtInfo = _cursor.getString(_cursorIndexOfExtInfo);
                }
                _result.setExtInfo(_tmpExtInfo);
                final String _tmpBizType;
                if (_cursor.isNull(_cursorIndexOfBizType)) {
                    _tmpBizType = null;
                } else {
                    _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
                }
                _result.setBizType(_tmpBizType);
                final String _tmpProjectId_1;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId_1 = null;
                } else {
                    _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId);
                }
                _result.setProjectId(_tmpProjectId_1);
                final String _tmpCode_1;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode_1 = null;
                } else {
                    _tmpCode_1 = _cursor.getString(_cursorIndexOfCode);
                }
                _result.setCode(_tmpCode_1);
                final String _tmpResource_1;
                if (_cursor.isNull(_cursorIndexOfResource)) {
                    _tmpResource_1 = null;
                } else {
                    _tmpResource_1 = _cursor.getString(_cursorIndexOfResource);
                }
                _result.setResource(_tmpResource_1);
                final String _tmpThumbnail_1;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail_1 = null;
                } else {
                    _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail);
                }
                _result.setThumbnail(_tmpThumbnail_1);
                final String _tmpOtherResource_1;
                if (_cursor.isNull(_cursorIndexOfOtherResource)) {
                    _tmpOtherResource_1 = null;
                } else {
                    _tmpOtherResource_1 = _cursor.getString(_cursorIndexOfOtherResource);
                }
                _result.setOtherResource(_tmpOtherResource_1);
                final String _tmpDeleteFlag;
                if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
                    _tmpDeleteFlag = null;
                } else {
                    _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
                }
                _result.setDeleteFlag(_tmpDeleteFlag);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _result.setStatus(_tmpStatus);
                // Boolean columns are read with getInt and compared with 0. A stored 1 gives true
                // and 0 gives false; any other non-zero value, such as 2, also gives true. These
                // columns get no isNull check.
                final boolean _tmpCustom;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCustom);
                _tmpCustom = _tmp != 0;
                _result.setCustom(_tmpCustom);
                final boolean _tmpOldData;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfOldData);
                _tmpOldData = _tmp_1 != 0;
                _result.setOldData(_tmpOldData);
                final boolean _tmpChallenge;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfChallenge);
                _tmpChallenge = _tmp_2 != 0;
                _result.setChallenge(_tmpChallenge);
                final boolean _tmpChallengeFinish;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfChallengeFinish);
                _tmpChallengeFinish = _tmp_3 != 0;
                _result.setChallengeFinish(_tmpChallengeFinish);
                // templateResType is read straight into a primitive int with no isNull check,
                // matching the primitive that is always bound on write.
                final int _tmpTemplateResType;
                _tmpTemplateResType = _cursor.getInt(_cursorIndexOfTemplateResType);
                _result.setTemplateResType(_tmpTemplateResType);
                // The snapshot, which may be null, is attached only after all scalar fields are
                // set.
                _result.setContentSnapshot(_tmpContentSnapshot);
            } else {
                // No matching row: the method returns null rather than throwing.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first, then the statement goes back to Room's pool. Both steps
            // run even when a column lookup or a read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspend form of queryResourceById, with the same SQL and the same row mapping. The result,
     * null when nothing matches, is delivered through the Continuation.
     */
    @Override
    public Object queryResourceByIdAsync(String id,
                                          Continuation<? super BeanResourceContentsDBM> $completion) {
        final String _sql = "SELECT * FROM BeanResourceContentsDBM where id = ?  limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument is bound on the calling thread before the work is handed off. The callable
        // only reads from the statement that is already bound.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false makes this a plain read, not a transaction. The callable's return value completes
        // the Continuation, and any exception it throws resumes the caller with that exception.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BeanResourceContentsDBM>() {
            @Override
            public BeanResourceContentsDBM call() throws Exception {
                // Unlike the blocking lookup, no suspending-transaction check precedes this call,
                // because the work already runs under CoroutinesRoom. The callable owns both the
                // cursor and the statement and frees them in its finally block.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Same name-based index lookup as the blocking version. A column missing from
                    // the table fails here, inside the callable, and the caller sees the exception
                    // through the coroutine.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfBusinessPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessPackageId");
                    final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
                    final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
                    final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
                    final int _cursorIndexOfPayTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeCode");
                    final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
                    final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultText");
                    final int _cursorIndexOfExtInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extInfo");
                    final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfOtherResource = CursorUtil.getColumnIndexOrThrow(_cursor, "otherResource");
                    final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
                    final int _cursorIndexOfOldData = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldData");
                    final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallenge");
                    final int _cursorIndexOfChallengeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallengeFinish");
                    final int _cursorIndexOfTemplateResType = CursorUtil.getColumnIndexOrThrow(_cursor, "templateResType");
                    final int _cursorIndexOfContentSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_id");
                    final int _cursorIndexOfContentSnapshotCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_creator");
                    final int _cursorIndexOfContentSnapshotCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_createTime");
                    final int _cursorIndexOfContentSnapshotUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_updater");
                    final int _cursorIndexOfContentSnapshotUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_updateTime");
                    final int _cursorIndexOfContentSnapshotDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_deleted");
                    final int _cursorIndexOfContentSnapshotProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_projectId");
                    final int _cursorIndexOfContentSnapshotCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_code");
                    final int _cursorIndexOfContentSnapshotResource = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_resource");
                    final int _cursorIndexOfContentSnapshotThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_thumbnail");
                    final int _cursorIndexOfContentSnapshotOtherResource = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_otherResource");
                    final int _cursorIndexOfContentSnapshotVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_version");
                    final int _cursorIndexOfContentSnapshotType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_type");
                    final int _cursorIndexOfContentSnapshotInnerTag = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_innerTag");
                    final int _cursorIndexOfContentSnapshotCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_copyright");
                    final int _cursorIndexOfContentSnapshotAiPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_aiPath");
                    final int _cursorIndexOfContentSnapshotPsdPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_psdPath");
                    final int _cursorIndexOfContentSnapshotResourceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_resourceWidth");
                    final int _cursorIndexOfContentSnapshotResourceHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_resourceHeight");
                    final BeanResourceContentsDBM _result;
                    // An empty result leaves _result null, which becomes the value the suspended
                    // caller receives.
                    if (_cursor.moveToFirst()) {
                        final BeanContentSnapshotDBM _tmpContentSnapshot;
                        // Same all-nineteen-NULL rule as the blocking lookup. A row whose snapshot
                        // columns are all NULL yields a null snapshot.
                        if (_cursor.isNull(_cursorIndexOfContentSnapshotId) && _cursor.isNull(_cursorIndexOfContentSnapshotCreator) && _cursor.isNull(_cursorIndexOfContentSnapshotCreateTime) && _cursor.isNull(_cursorIndexOfContentSnapshotUpdater) && _cursor.isNull(_cursorIndexOfContentSnapshotUpdateTime) && _cursor.isNull(_cursorIndexOfContentSnapshotDeleted) && _cursor.isNull(_cursorIndexOfContentSnapshotProjectId) && _cursor.isNull(_cursorIndexOfContentSnapshotCode) && _cursor.isNull(_cursorIndexOfContentSnapshotResource) && _cursor.isNull(_cursorIndexOfContentSnapshotThumbnail) && _cursor.isNull(_cursorIndexOfContentSnapshotOtherResource) && _cursor.isNull(_cursorIndexOfContentSnapshotVersion) && _cursor.isNull(_cursorIndexOfContentSnapshotType) && _cursor.isNull(_cursorIndexOfContentSnapshotInnerTag) && _cursor.isNull(_cursorIndexOfContentSnapshotCopyright) && _cursor.isNull(_cursorIndexOfContentSnapshotAiPath) && _cursor.isNull(_cursorIndexOfContentSnapshotPsdPath) && _cursor.isNull(_cursorIndexOfContentSnapshotResourceWidth) && _cursor.isNull(_cursorIndexOfContentSnapshotResourceHeight)) {
                            _tmpContentSnapshot = null;
                        } else {
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfContentSnapshotId);
                            }
                            final String _tmpCreator;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotCreator)) {
                                _tmpCreator = null;
                            } else {
                                _tmpCreator = _cursor.getString(_cursorIndexOfContentSnapshotCreator);
                            }
                            final String _tmpCreateTime;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotCreateTime)) {
                                _tmpCreateTime = null;
                            } else {
                                _tmpCreateTime = _cursor.getString(_cursorIndexOfContentSnapshotCreateTime);
                            }
                            final String _tmpUpdater;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotUpdater)) {
                                _tmpUpdater = null;
                            } else {
                                _tmpUpdater = _cursor.getString(_cursorIndexOfContentSnapshotUpdater);
                            }
                            final String _tmpUpdateTime;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotUpdateTime)) {
                                _tmpUpdateTime = null;
                            } else {
                                _tmpUpdateTime = _cursor.getString(_cursorIndexOfContentSnapshotUpdateTime);
                            }
                            // A boxed Integer keeps NULL apart from 0, as in the blocking lookup.
                            final Integer _tmpDeleted;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotDeleted)) {
                                _tmpDeleted = null;
                            } else {
                                _tmpDeleted = _cursor.getInt(_cursorIndexOfContentSnapshotDeleted);
                            }
                            final String _tmpProjectId;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = _cursor.getString(_cursorIndexOfContentSnapshotProjectId);
                            }
                            final String _tmpCode;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotCode)) {
                                _tmpCode = null;
                            } else {
                                _tmpCode = _cursor.getString(_cursorIndexOfContentSnapshotCode);
                            }
                            final String _tmpResource;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotResource)) {
                                _tmpResource = null;
                            } else {
                                _tmpResource = _cursor.getString(_cursorIndexOfContentSnapshotResource);
                            }
                            final String _tmpThumbnail;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotThumbnail)) {
                                _tmpThumbnail = null;
                            } else {
                                _tmpThumbnail = _cursor.getString(_cursorIndexOfContentSnapshotThumbnail);
                            }
                            final String _tmpOtherResource;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotOtherResource)) {
                                _tmpOtherResource = null;
                            } else {
                                _tmpOtherResource = _cursor.getString(_cursorIndexOfContentSnapshotOtherResource);
                            }
                            final String _tmpVersion;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotVersion)) {
                                _tmpVersion = null;
                            } else {
                                _tmpVersion = _cursor.getString(_cursorIndexOfContentSnapshotVersion);
                            }
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfContentSnapshotType);
                            }
                            final String _tmpInnerTag;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotInnerTag)) {
                                _tmpInnerTag = null;
                            } else {
                                _tmpInnerTag = _cursor.getString(_cursorIndexOfContentSnapshotInnerTag);
                            }
                            final Integer _tmpCopyright;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotCopyright)) {
                                _tmpCopyright = null;
                            } else {
                                _tmpCopyright = _cursor.getInt(_cursorIndexOfContentSnapshotCopyright);
                            }
                            final String _tmpAiPath;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotAiPath)) {
                                _tmpAiPath = null;
                            } else {
                                _tmpAiPath = _cursor.getString(_cursorIndexOfContentSnapshotAiPath);
                            }
                            final String _tmpPsdPath;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotPsdPath)) {
                                _tmpPsdPath = null;
                            } else {
                                _tmpPsdPath = _cursor.getString(_cursorIndexOfContentSnapshotPsdPath);
                            }
                            // The Float fields are narrowed from the stored double values, exactly
                            // as in the blocking lookup.
                            final Float _tmpResourceWidth;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotResourceWidth)) {
                                _tmpResourceWidth = null;
                            } else {
                                _tmpResourceWidth = _cursor.getFloat(_cursorIndexOfContentSnapshotResourceWidth);
                            }
                            final Float _tmpResourceHeight;
                            if (_cursor.isNull(_cursorIndexOfContentSnapshotResourceHeight)) {
                                _tmpResourceHeight = null;
                            } else {
                                _tmpResourceHeight = _cursor.getFloat(_cursorIndexOfContentSnapshotResourceHeight);
                            }
                            // Arguments are passed in the same snapshot column order as the write
                            // side.
                            _tmpContentSnapshot = new BeanContentSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpType,_tmpInnerTag,_tmpCopyright,_tmpAiPath,_tmpPsdPath,_tmpResourceWidth,_tmpResourceHeight);
                        }
                        // The entity is filled field by field after the snapshot is built, and the
                        // snapshot is attached last.
                        _result = new BeanResourceContentsDBM();
                        final String _tmpId_1;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId_1 = null;
                        } else {
                            _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId_1);
                        final String _tmpCreator_1;
                        if (_cursor.isNull(_cursorIndexOfCreator)) {
                            _tmpCreator_1 = null;
                        } else {
                            _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator);
                        }
                        _result.setCreator(_tmpCreator_1);
                        final String _tmpCreateTime_1;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime_1 = null;
                        } else {
                            _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        _result.setCreateTime(_tmpCreateTime_1);
                        final String _tmpUpdater_1;
                        if (_cursor.isNull(_cursorIndexOfUpdater)) {
                            _tmpUpdater_1 = null;
                        } else {
                            _tmpUpdater_1 = _cursor.getString(_cursorIndexOfUpdater);
                        }
                        _result.setUpdater(_tmpUpdater_1);
                        final String _tmpUpdateTime_1;
                        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                            _tmpUpdateTime_1 = null;
                        } else {
                            _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime);
                        }
                        _result.setUpdateTime(_tmpUpdateTime_1);
                        final Integer _tmpDeleted_1;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted_1 = null;
                        } else {
                            _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _result.setDeleted(_tmpDeleted_1);
                        final String _tmpBusinessPackageId;
                        if (_cursor.isNull(_cursorIndexOfBusinessPackageId)) {
                            _tmpBusinessPackageId = null;
                        } else {
                            _tmpBusinessPackageId = _cursor.getString(_cursorIndexOfBusinessPackageId);
                        }
                        _result.setBusinessPackageId(_tmpBusinessPackageId);
                        final String _tmpPackageId;
                        if (_cursor.isNull(_cursorIndexOfPackageId)) {
                            _tmpPackageId = null;
                        } else {
                            _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
                        }
                        _result.setPackageId(_tmpPackageId);
                        final String _tmpContentId;
                        if (_cursor.isNull(_cursorIndexOfContentId)) {
                            _tmpContentId = null;
                        } else {
                            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                        }
                        _result.setContentId(_tmpContentId);
                        final Integer _tmpSequence;
                        if (_cursor.isNull(_cursorIndexOfSequence)) {
                            _tmpSequence = null;
                        } else {
                            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                        }
                        _result.setSequence(_tmpSequence);
                        final String _tmpPayTypeCode;
                        if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
                            _tmpPayTypeCode = null;
                        } else {
                            _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
                        }
                        _result.setPayTypeCode(_tmpPayTypeCode);
                        final String _tmpPayType;
                        if (_cursor.isNull(_cursorIndexOfPayType)) {
                            _tmpPayType = null;
                        } else {
                            _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
                        }
                        _result.setPayType(_tmpPayType);
                        final String _tmpDefaultText;
                        if (_cursor.isNull(_cursorIndexOfDefaultText)) {
                            _tmpDefaultText = null;
                        } else {
                            _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
                        }
                        _result.setDefaultText(_tmpDefaultText);
                        final String _tmpExtInfo;
                        if (_cursor.isNull(_cursorIndexOfExtInfo)) {
                            _tmpExtInfo = null;
                        } else {
                            _tmpExtInfo = _cursor.getString(_cursorIndexOfExtInfo);
                        }
                        _result.setExtInfo(_tmpExtInfo);
                        final String _tmpBizType;
                        if (_cursor.isNull(_cursorIndexOfBizType)) {
                            _tmpBizType = null;
                        } else {
                            _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
                        }
                        _result.setBizType(_tmpBizType);
                        final String _tmpProjectId_1;
                        if (_cursor.isNull(_cursorIndexOfProjectId)) {
                            _tmpProjectId_1 = null;
                        } else {
                            _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId);
                        }
                        _result.setProjectId(_tmpProjectId_1);
                        final String _tmpCode_1;
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode_1 = null;
                        } else {
                            _tmpCode_1 = _cursor.getString(_cursorIndexOfCode);
                        }
                        _result.setCode(_tmpCode_1);
                        final String _tmpResource_1;
                        if (_cursor.isNull(_cursorIndexOfResource)) {
                            _tmpResource_1 = null;
                        } else {
                            _tmpResource_1 = _cursor.getString(_cursorIndexOfResource);
                        }
                        _result.setResource(_tmpResource_1);
                        final String _tmpThumbnail_1;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail_1 = null;
                        } else {
                            _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        _result.setThumbnail(_tmpThumbnail_1);
                        final String _tmpOtherResource_1;
                        if (_cursor.isNull(_cursorIndexOfOtherResource)) {
                            _tmpOtherResource_1 = null;
                        } else {
                            _tmpOtherResource_1 = _cursor.getString(_cursorIndexOfOtherResource);
                        }
                        _result.setOtherResource(_tmpOtherResource_1);
                        final String _tmpDeleteFlag;
                        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
                            _tmpDeleteFlag = null;
                        } else {
                            _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
                        }
                        _result.setDeleteFlag(_tmpDeleteFlag);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _result.setStatus(_tmpStatus);
                        // The flags use the getInt != 0 rule: any non-zero stored value reads as
                        // true.
                        final boolean _tmpCustom;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCustom);
                        _tmpCustom = _tmp != 0;
                        _result.setCustom(_tmpCustom);
                        final boolean _tmpOldData;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfOldData);
                        _tmpOldData = _tmp_1 != 0;
                        _result.setOldData(_tmpOldData);
                        final boolean _tmpChallenge;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfChallenge);
                        _tmpChallenge = _tmp_2 != 0;
                        _result.setChallenge(_tmpChallenge);
                        final boolean _tmpChallengeFinish;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfChallengeFinish);
                        _tmpChallengeFinish = _tmp_3 != 0;
                        _result.setChallengeFinish(_tmpChallengeFinish);
                        // Primitive read with no null guard, the same as the blocking version.
                        final int _tmpTemplateResType;
                        _tmpTemplateResType = _cursor.getInt(_cursorIndexOfTemplateResType);
                        _result.setTemplateResType(_tmpTemplateResType);
                        _result.setContentSnapshot(_tmpContentSnapshot);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Frees the cursor and returns the statement to the pool on the executor
                    // thread, whether the mapping succeeded or threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns every row whose isOldData and isChallenge columns equal the two flags. The result is
     * never null; it is an empty list when nothing matches.
     */
    @Override
    public List<BeanResourceContentsDBM> queryChallengePixelResourceList(boolean oldData,
                                                                          boolean challenge) {
        // With no ORDER BY, the list order is whatever SQLite returns and can't be relied on. Only
        // rows storing exactly 1 or 0 in these columns can match, because the flags are bound as
        // those integers.
        final String _sql = "SELECT * FROM BeanResourceContentsDBM where isOldData = ? and isChallenge = ?" ;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // true binds 1 and false binds 0, the same encoding the adapters write. For example,
        // (false, true) selects rows with isOldData = 0 and isChallenge = 1.
        final int _tmp = oldData ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Placeholders are numbered from 1 in the order they appear in the SQL, so oldData takes
        // index 1 and challenge takes index 2.
        _argIndex = 2;
        final int _tmp_1 = challenge ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        // Same suspending-transaction check as the other blocking methods, made before the query
        // runs.
        __db.assertNotSuspendingTransaction();
        // Not copied and not cancellable, so the calling thread waits until the whole query
        // returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfBusinessPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessPackageId");
            final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfPayTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeCode");
            final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultText");
            final int _cursorIndexOfExtInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extInfo");
            final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfOtherResource = CursorUtil.getColumnIndexOrThrow(_cursor, "otherResource");
            final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
            final int _cursorIndexOfOldData = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldData");
            final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallenge");
            final int _cursorIndexOfChallengeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isChallengeFinish");
            final int _cursorIndexOfTemplateResType = CursorUtil.getColumnIndexOrThrow(_cursor, "templateResType");
            final int _cursorIndexOfContentSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_id");
            final int _cursorIndexOfContentSnapshotCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_creator");
            final int _cursorIndexOfContentSnapshotCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_createTime");
            final int _cursorIndexOfContentSnapshotUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_updater");
            final int _cursorIndexOfContentSnapshotUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_updateTime");
            final int _cursorIndexOfContentSnapshotDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_deleted");
            final int _cursorIndexOfContentSnapshotProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_projectId");
            final int _cursorIndexOfContentSnapshotCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_code");
            final int _cursorIndexOfContentSnapshotResource = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_resource");
            final int _cursorIndexOfContentSnapshotThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_thumbnail");
            final int _cursorIndexOfContentSnapshotOtherResource = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_otherResource");
            final int _cursorIndexOfContentSnapshotVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_version");
            final int _cursorIndexOfContentSnapshotType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_type");
            final int _cursorIndexOfContentSnapshotInnerTag = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_innerTag");
            final int _cursorIndexOfContentSnapshotCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_copyright");
            final int _cursorIndexOfContentSnapshotAiPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_aiPath");
            final int _cursorIndexOfContentSnapshotPsdPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_psdPath");
            final int _cursorIndexOfContentSnapshotResourceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_resourceWidth");
            final int _cursorIndexOfContentSnapshotResourceHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnapshot_resourceHeight");
            // Pre-sized with the row count. The list is filled in cursor order and returned even
            // when it is empty.
            final List<BeanResourceContentsDBM> _result = new ArrayList<BeanResourceContentsDBM>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, the
            // first included. The loop ends when moveToNext returns false.
            while (_cursor.moveToNext()) {
                final BeanResourceContentsDBM _item;
                final BeanContentSnapshotDBM _tmpContentSnapshot;
                // The all-NULL test is made per row. In one result, some items can carry a
                // snapshot while others get null.
                if (_cursor.isNull(_cursorIndexOfContentSnapshotId) && _cursor.isNull(_cursorIndexOfContentSnapshotCreator) && _cursor.isNull(_cursorIndexOfContentSnapshotCreateTime) && _cursor.isNull(_cursorIndexOfContentSnapshotUpdater) && _cursor.isNull(_cursorIndexOfContentSnapshotUpdateTime) && _cursor.isNull(_cursorIndexOfContentSnapshotDeleted) && _cursor.isNull(_cursorIndexOfContentSnapshotProjectId) && _cursor.isNull(_cursorIndexOfContentSnapshotCode) && _cursor.isNull(_cursorIndexOfContentSnapshotResource) && _cursor.isNull(_cursorIndexOfContentSnapshotThumbnail) && _cursor.isNull(_cursorIndexOfContentSnapshotOtherResource) && _cursor.isNull(_cursorIndexOfContentSnapshotVersion) && _cursor.isNull(_cursorIndexOfContentSnapshotType) && _cursor.isNull(_cursorIndexOfContentSnapshotInnerTag) && _cursor.isNull(_cursorIndexOfContentSnapshotCopyright) && _cursor.isNull(_cursorIndexOfContentSnapshotAiPath) && _cursor.isNull(_cursorIndexOfContentSnapshotPsdPath) && _cursor.isNull(_cursorIndexOfContentSnapshotResourceWidth) && _cursor.isNull(_cursorIndexOfContentSnapshotResourceHeight)) {
                    _tmpContentSnapshot = null;
                } else {
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfContentSnapshotId);
                    }
                    final String _tmpCreator;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotCreator)) {
                        _tmpCreator = null;
                    } else {
                        _tmpCreator = _cursor.getString(_cursorIndexOfContentSnapshotCreator);
                    }
                    final String _tmpCreateTime;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotCreateTime)) {
                        _tmpCreateTime = null;
                    } else {
                        _tmpCreateTime = _cursor.getString(_cursorIndexOfContentSnapshotCreateTime);
                    }
                    final String _tmpUpdater;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotUpdater)) {
                        _tmpUpdater = null;
                    } else {
                        _tmpUpdater = _cursor.getString(_cursorIndexOfContentSnapshotUpdater);
                    }
                    final String _tmpUpdateTime;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotUpdateTime)) {
                        _tmpUpdateTime = null;
                    } else {
                        _tmpUpdateTime = _cursor.getString(_cursorIndexOfContentSnapshotUpdateTime);
                    }
                    // Snapshot deleted is boxed, so NULL stays null for each list item.
                    final Integer _tmpDeleted;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotDeleted)) {
                        _tmpDeleted = null;
                    } else {
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfContentSnapshotDeleted);
                    }
                    final String _tmpProjectId;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotProjectId)) {
                        _tmpProjectId = null;
                    } else {
                        _tmpProjectId = _cursor.getString(_cursorIndexOfContentSnapshotProjectId);
                    }
                    final String _tmpCode;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotCode)) {
                        _tmpCode = null;
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfContentSnapshotCode);
                    }
                    final String _tmpResource;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotResource)) {
                        _tmpResource = null;
                    } else {
                        _tmpResource = _cursor.getString(_cursorIndexOfContentSnapshotResource);
                    }
                    final String _tmpThumbnail;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotThumbnail)) {
                        _tmpThumbnail = null;
                    } else {
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfContentSnapshotThumbnail);
                    }
                    final String _tmpOtherResource;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotOtherResource)) {
                        _tmpOtherResource = null;
                    } else {
                        _tmpOtherResource = _cursor.getString(_cursorIndexOfContentSnapshotOtherResource);
                    }
                    final String _tmpVersion;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getString(_cursorIndexOfContentSnapshotVersion);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfContentSnapshotType);
                    }
                    final String _tmpInnerTag;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotInnerTag)) {
                        _tmpInnerTag = null;
                    } else {
                        _tmpInnerTag = _cursor.getString(_cursorIndexOfContentSnapshotInnerTag);
                    }
                    final Integer _tmpCopyright;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotCopyright)) {
                        _tmpCopyright = null;
                    } else {
                        _tmpCopyright = _cursor.getInt(_cursorIndexOfContentSnapshotCopyright);
                    }
                    final String _tmpAiPath;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotAiPath)) {
                        _tmpAiPath = null;
                    } else {
                        _tmpAiPath = _cursor.getString(_cursorIndexOfContentSnapshotAiPath);
                    }
                    final String _tmpPsdPath;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotPsdPath)) {
                        _tmpPsdPath = null;
                    } else {
                        _tmpPsdPath = _cursor.getString(_cursorIndexOfContentSnapshotPsdPath);
                    }
                    // Width is narrowed back from the stored double per row, exact for values that
                    // were written from a Float.
                    final Float _tmpResourceWidth;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotResourceWidth)) {
                        _tmpResourceWidth = null;
                    } else {
                        _tmpResourceWidth = _cursor.getFloat(_cursorIndexOfContentSnapshotResourceWidth);
                    }
                    final Float _tmpResourceHeight;
                    if (_cursor.isNull(_cursorIndexOfContentSnapshotResourceHeight)) {
                        _tmpResourceHeight = null;
                    } else {
                        _tmpResourceHeight = _cursor.getFloat(_cursorIndexOfContentSnapshotResourceHeight);
                    }
                    // Each row gets a fresh snapshot built in the bind-index order of 28 to 46.
                    _tmpContentSnapshot = new BeanContentSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpType,_tmpInnerTag,_tmpCopyright,_tmpAiPath,_tmpPsdPath,_tmpResourceWidth,_tmpResourceHeight);
                }
                // A new entity is created for each row, so no instance is shared between list
                // items.
                _item = new BeanResourceContentsDBM();
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId_1);
                final String _tmpCreator_1;
                if (_cursor.isNull(_cursorIndexOfCreator)) {
                    _tmpCreator_1 = null;
                } else {
                    _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator);
                }
                _item.setCreator(_tmpCreator_1);
                final String _tmpCreateTime_1;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime_1 = null;
                } else {
                    _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime_1);
                final String _tmpUpdater_1;
                if (_cursor.isNull(_cursorIndexOfUpdater)) {
                    _tmpUpdater_1 = null;
                } else {
                    _tmpUpdater_1 = _cursor.getString(_cursorIndexOfUpdater);
                }
                _item.setUpdater(_tmpUpdater_1);
                final String _tmpUpdateTime_1;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime_1 = null;
                } else {
                    _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                _item.setUpdateTime(_tmpUpdateTime_1);
                final Integer _tmpDeleted_1;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted_1 = null;
                } else {
                    _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted_1);
                final String _tmpBusinessPackageId;
                if (_cursor.isNull(_cursorIndexOfBusinessPackageId)) {
                    _tmpBusinessPackageId = null;
                } else {
                    _tmpBusinessPackageId = _cursor.getString(_cursorIndexOfBusinessPackageId);
                }
                _item.setBusinessPackageId(_tmpBusinessPackageId);
                final String _tmpPackageId;
                if (_cursor.isNull(_cursorIndexOfPackageId)) {
                    _tmpPackageId = null;
                } else {
                    _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
                }
                _item.setPackageId(_tmpPackageId);
                final String _tmpContentId;
                if (_cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null;
                } else {
                    _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                }
                _item.setContentId(_tmpContentId);
                // sequence is kept as a boxed Integer and is not used for ordering; list order
                // still comes from the cursor.
                final Integer _tmpSequence;
                if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                }
                _item.setSequence(_tmpSequence);
                final String _tmpPayTypeCode;
                if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
                    _tmpPayTypeCode = null;
                } else {
                    _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
                }
                _item.setPayTypeCode(_tmpPayTypeCode);
                final String _tmpPayType;
                if (_cursor.isNull(_cursorIndexOfPayType)) {
                    _tmpPayType = null;
                } else {
                    _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
                }
                _item.setPayType(_tmpPayType);
                final String _tmpDefaultText;
                if (_cursor.isNull(_cursorIndexOfDefaultText)) {
                    _tmpDefaultText = null;
                } else {
                    _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
                }
                _item.setDefaultText(_tmpDefaultText);
                final String _tmpExtInfo;
                if (_cursor.isNull(_cursorIndexOfExtInfo)) {
                    _tmpExtInfo = null;
                } else {
                    _tmpExtInfo = _cursor.getString(_cursorIndexOfExtInfo);
                }
                _item.setExtInfo(_tmpExtInfo);
                final String _tmpBizType;
                if (_cursor.isNull(_cursorIndexOfBizType)) {
                    _tmpBizType = null;
                } else {
                    _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
                }
                _item.setBizType(_tmpBizType);
                final String _tmpProjectId_1;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId_1 = null;
                } else {
                    _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId);
                }
                _item.setProjectId(_tmpProjectId_1);
                final String _tmpCode_1;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode_1 = null;
                } else {
                    _tmpCode_1 = _cursor.getString(_cursorIndexOfCode);
                }
                _item.setCode(_tmpCode_1);
                final String _tmpResource_1;
                if (_cursor.isNull(_cursorIndexOfResource)) {
                    _tmpResource_1 = null;
                } else {
                    _tmpResource_1 = _cursor.getString(_cursorIndexOfResource);
                }
                _item.setResource(_tmpResource_1);
                final String _tmpThumbnail_1;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail_1 = null;
                } else {
                    _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail);
                }
                _item.setThumbnail(_tmpThumbnail_1);
                final String _tmpOtherResource_1;
                if (_cursor.isNull(_cursorIndexOfOtherResource)) {
                    _tmpOtherResource_1 = null;
                } else {
                    _tmpOtherResource_1 = _cursor.getString(_cursorIndexOfOtherResource);
                }
                _item.setOtherResource(_tmpOtherResource_1);
                final String _tmpDeleteFlag;
                if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
                    _tmpDeleteFlag = null;
                } else {
                    _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
                }
                _item.setDeleteFlag(_tmpDeleteFlag);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.setStatus(_tmpStatus);
                final boolean _tmpCustom;
                // The temp names continue from _tmp_2 because _tmp and _tmp_1 already hold the
                // bound query flags above. These locals hold the row's own stored values.
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCustom);
                _tmpCustom = _tmp_2 != 0;
                _item.setCustom(_tmpCustom);
                final boolean _tmpOldData;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfOldData);
                // For every row that matched, the isOldData and isChallenge values read here equal
                // the method's arguments, because the WHERE clause compared exactly these columns
                // against 1 or 0.
                _tmpOldData = _tmp_3 != 0;
                _item.setOldData(_tmpOldData);
                final boolean _tmpChallenge;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfChallenge);
                _tmpChallenge = _tmp_4 != 0;
                _item.setChallenge(_tmpChallenge);
                final boolean _tmpChallengeFinish;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfChallengeFinish);
                _tmpChallengeFinish = _tmp_5 != 0;
                _item.setChallengeFinish(_tmpChallengeFinish);
                final int _tmpTemplateResType;
                _tmpTemplateResType = _cursor.getInt(_cursorIndexOfTemplateResType);
                // templateResType is read without a null guard, like the other readers.
                _item.setTemplateResType(_tmpTemplateResType);
                _item.setContentSnapshot(_tmpContentSnapshot);
                // The item is added only after all fields, the snapshot included, have been set.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the pooled statement even when building an item
            // throws partway through the list.
            _cursor.close();
            _statement.release();
        }
    }

    // This DAO needs no type converters.
    public static List<Class<?>> emptyClassList() {
        // Collections.emptyList is immutable, so any attempt to add to the returned list throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
}
