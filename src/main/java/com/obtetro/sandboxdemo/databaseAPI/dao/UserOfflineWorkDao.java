/*
 * Maps UserOfflineWork objects to rows of a 22-column SQLite table for greenDAO's AbstractDao,
 * with the entity's lineWorkId as the auto-assigned "_id" key. Every method handles the columns in
 * three kinds. Nullable TEXT columns are bound only when non-null and read back as null from a
 * NULL cell. Integer columns are NOT NULL. Booleans are stored as NOT NULL integers holding 1 or
 * 0. The Properties ordinals, the CREATE TABLE order, the bind indices and the cursor offsets
 * share one ordering, so any column change must reach all of them, including both bindValues
 * overloads. Inserts go through bindValues and then updateKeyAfterInsert; loads go through readKey
 * and readEntity.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obtetro.sandboxdemo.bean.UserOfflineWork;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_OFFLINE_WORK".
*/
public class UserOfflineWorkDao extends AbstractDao<UserOfflineWork, Long> {

    /**
     * Must stay equal to the quoted table name that createTable and dropTable repeat as a literal.
     */
    public static final String TABLENAME = "USER_OFFLINE_WORK";

    /**
     * Properties of entity UserOfflineWork.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * LineWorkId is the only key property and maps to "_id", not to a LINE_WORK_ID column, so
         * queries on the key use "_id". Ordinals give column positions; for example, IsGif has
         * ordinal 8, so it is bound at index 9 and read at offset + 8.
         */
        public final static Property LineWorkId = new Property(0, Long.class, "lineWorkId", true, "_id");
        public final static Property Filename = new Property(1, String.class, "filename", false, "FILENAME");
        public final static Property OfflineWorkId = new Property(2, String.class, "offlineWorkId", false, "OFFLINE_WORK_ID");
        /**
         * Boolean properties such as Isforsale live in INTEGER columns, so raw SQL conditions on
         * them compare against 1 or 0.
         */
        public final static Property Isforsale = new Property(3, boolean.class, "isforsale", false, "ISFORSALE");
        public final static Property Gift = new Property(4, int.class, "gift", false, "GIFT");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Category = new Property(6, int.class, "category", false, "CATEGORY");
        public final static Property IsUnLock = new Property(7, boolean.class, "isUnLock", false, "IS_UN_LOCK");
        public final static Property IsGif = new Property(8, boolean.class, "isGif", false, "IS_GIF");
        public final static Property IsFinish = new Property(9, boolean.class, "isFinish", false, "IS_FINISH");
        /**
         * The field's underscore is kept and another is added before the capital letter, giving
         * the column UN_LOCK__ORDER with two underscores; raw SQL must use that exact name.
         */
        public final static Property UnLock_Order = new Property(10, int.class, "unLock_Order", false, "UN_LOCK__ORDER");
        public final static Property IsCustom = new Property(11, boolean.class, "isCustom", false, "IS_CUSTOM");
        public final static Property ChallengeState = new Property(12, int.class, "challengeState", false, "CHALLENGE_STATE");
        /**
         * ActiveTime is a plain String in a TEXT column; no date format is enforced at this layer.
         */
        public final static Property ActiveTime = new Property(13, String.class, "activeTime", false, "ACTIVE_TIME");
        public final static Property IsChallenge = new Property(14, boolean.class, "isChallenge", false, "IS_CHALLENGE");
        public final static Property ContentUrl = new Property(15, String.class, "contentUrl", false, "CONTENT_URL");
        public final static Property IsBonus = new Property(16, boolean.class, "isBonus", false, "IS_BONUS");
        public final static Property IsTitle = new Property(17, boolean.class, "isTitle", false, "IS_TITLE");
        public final static Property BonusState = new Property(18, int.class, "bonusState", false, "BONUS_STATE");
        public final static Property CategoryName = new Property(19, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property PackageId = new Property(20, int.class, "packageId", false, "PACKAGE_ID");
        public final static Property IsNew = new Property(21, boolean.class, "isNew", false, "IS_NEW");
    }


    /**
     * Builds the DAO from its table configuration alone, with no session passed to the base class.
     */
    public UserOfflineWorkDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning session to the base class, along with the configuration.
     */
    public UserOfflineWorkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists; with
        // false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The six TEXT columns are the only ones without NOT NULL, and they match the six String
        // fields. Every other column is always bound from a primitive by bindValues, so inserts
        // built here never break the NOT NULL constraints.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_OFFLINE_WORK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lineWorkId
                "\"FILENAME\" TEXT," + // 1: filename
                "\"OFFLINE_WORK_ID\" TEXT," + // 2: offlineWorkId
                "\"ISFORSALE\" INTEGER NOT NULL ," + // 3: isforsale
                "\"GIFT\" INTEGER NOT NULL ," + // 4: gift
                "\"NAME\" TEXT," + // 5: name
                "\"CATEGORY\" INTEGER NOT NULL ," + // 6: category
                "\"IS_UN_LOCK\" INTEGER NOT NULL ," + // 7: isUnLock
                "\"IS_GIF\" INTEGER NOT NULL ," + // 8: isGif
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 9: isFinish
                "\"UN_LOCK__ORDER\" INTEGER NOT NULL ," + // 10: unLock_Order
                "\"IS_CUSTOM\" INTEGER NOT NULL ," + // 11: isCustom
                "\"CHALLENGE_STATE\" INTEGER NOT NULL ," + // 12: challengeState
                "\"ACTIVE_TIME\" TEXT," + // 13: activeTime
                "\"IS_CHALLENGE\" INTEGER NOT NULL ," + // 14: isChallenge
                "\"CONTENT_URL\" TEXT," + // 15: contentUrl
                "\"IS_BONUS\" INTEGER NOT NULL ," + // 16: isBonus
                "\"IS_TITLE\" INTEGER NOT NULL ," + // 17: isTitle
                "\"BONUS_STATE\" INTEGER NOT NULL ," + // 18: bonusState
                "\"CATEGORY_NAME\" TEXT," + // 19: categoryName
                "\"PACKAGE_ID\" INTEGER NOT NULL ," + // 20: packageId
                "\"IS_NEW\" INTEGER NOT NULL );"); // 21: isNew
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_OFFLINE_WORK\"";
        db.execSQL(sql);
    }

    /**
     * Indices are the Property ordinal + 1. clearBindings first resets every parameter to NULL,
     * which is what makes the skipped null branches work. Without it, inserting an entity with a
     * null name right after one named "x" on the same statement would store "x" again.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserOfflineWork entity) {
        stmt.clearBindings();
 
        // A null lineWorkId stays unbound, so SQLite assigns the next key.
        Long lineWorkId = entity.getLineWorkId();
        if (lineWorkId != null) {
            stmt.bindLong(1, lineWorkId);
        }
 
        // Each String field is bound only when non-null; otherwise its parameter stays NULL, which
        // the TEXT column accepts.
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(2, filename);
        }
 
        String offlineWorkId = entity.getOfflineWorkId();
        if (offlineWorkId != null) {
            stmt.bindString(3, offlineWorkId);
        }
        // Booleans become 1L or 0L; for example, isforsale true is stored as 1.
        stmt.bindLong(4, entity.getIsforsale() ? 1L: 0L);
        stmt.bindLong(5, entity.getGift());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getCategory());
        stmt.bindLong(8, entity.getIsUnLock() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsGif() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsFinish() ? 1L: 0L);
        stmt.bindLong(11, entity.getUnLock_Order());
        stmt.bindLong(12, entity.getIsCustom() ? 1L: 0L);
        stmt.bindLong(13, entity.getChallengeState());
 
        String activeTime = entity.getActiveTime();
        if (activeTime != null) {
            stmt.bindString(14, activeTime);
        }
        stmt.bindLong(15, entity.getIsChallenge() ? 1L: 0L);
 
        String contentUrl = entity.getContentUrl();
        if (contentUrl != null) {
            stmt.bindString(16, contentUrl);
        }
        stmt.bindLong(17, entity.getIsBonus() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsTitle() ? 1L: 0L);
        stmt.bindLong(19, entity.getBonusState());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(20, categoryName);
        }
        stmt.bindLong(21, entity.getPackageId());
        stmt.bindLong(22, entity.getIsNew() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, but against Android's SQLiteStatement; the
     * two must keep identical indices and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserOfflineWork entity) {
        stmt.clearBindings();
 
        Long lineWorkId = entity.getLineWorkId();
        if (lineWorkId != null) {
            stmt.bindLong(1, lineWorkId);
        }
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(2, filename);
        }
 
        String offlineWorkId = entity.getOfflineWorkId();
        if (offlineWorkId != null) {
            stmt.bindString(3, offlineWorkId);
        }
        stmt.bindLong(4, entity.getIsforsale() ? 1L: 0L);
        stmt.bindLong(5, entity.getGift());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getCategory());
        stmt.bindLong(8, entity.getIsUnLock() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsGif() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsFinish() ? 1L: 0L);
        stmt.bindLong(11, entity.getUnLock_Order());
        stmt.bindLong(12, entity.getIsCustom() ? 1L: 0L);
        stmt.bindLong(13, entity.getChallengeState());
 
        String activeTime = entity.getActiveTime();
        if (activeTime != null) {
            stmt.bindString(14, activeTime);
        }
        stmt.bindLong(15, entity.getIsChallenge() ? 1L: 0L);
 
        String contentUrl = entity.getContentUrl();
        if (contentUrl != null) {
            stmt.bindString(16, contentUrl);
        }
        stmt.bindLong(17, entity.getIsBonus() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsTitle() ? 1L: 0L);
        stmt.bindLong(19, entity.getBonusState());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(20, categoryName);
        }
        stmt.bindLong(21, entity.getPackageId());
        stmt.bindLong(22, entity.getIsNew() ? 1L: 0L);
    }

    /**
     * Reads the key at offset + 0, turning a NULL cell into null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * String columns are checked with isNull so a NULL cell becomes null. Booleans are read with
     * getShort and compared with 0, so any non-zero stored value, not only 1, reads as true. With
     * offset 0, isNew comes from column 21, the last one.
     */
    @Override
    public UserOfflineWork readEntity(Cursor cursor, int offset) {
        UserOfflineWork entity = new UserOfflineWork(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lineWorkId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filename
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // offlineWorkId
            cursor.getShort(offset + 3) != 0, // isforsale
            cursor.getInt(offset + 4), // gift
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.getInt(offset + 6), // category
            cursor.getShort(offset + 7) != 0, // isUnLock
            cursor.getShort(offset + 8) != 0, // isGif
            cursor.getShort(offset + 9) != 0, // isFinish
            cursor.getInt(offset + 10), // unLock_Order
            cursor.getShort(offset + 11) != 0, // isCustom
            cursor.getInt(offset + 12), // challengeState
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // activeTime
            cursor.getShort(offset + 14) != 0, // isChallenge
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // contentUrl
            cursor.getShort(offset + 16) != 0, // isBonus
            cursor.getShort(offset + 17) != 0, // isTitle
            cursor.getInt(offset + 18), // bonusState
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // categoryName
            cursor.getInt(offset + 20), // packageId
            cursor.getShort(offset + 21) != 0 // isNew
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object from the same columns, so it can be reloaded in
     * place instead of being replaced by a new instance.
     */
    @Override
    public void readEntity(Cursor cursor, UserOfflineWork entity, int offset) {
        entity.setLineWorkId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOfflineWorkId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsforsale(cursor.getShort(offset + 3) != 0);
        entity.setGift(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategory(cursor.getInt(offset + 6));
        entity.setIsUnLock(cursor.getShort(offset + 7) != 0);
        entity.setIsGif(cursor.getShort(offset + 8) != 0);
        entity.setIsFinish(cursor.getShort(offset + 9) != 0);
        entity.setUnLock_Order(cursor.getInt(offset + 10));
        entity.setIsCustom(cursor.getShort(offset + 11) != 0);
        entity.setChallengeState(cursor.getInt(offset + 12));
        entity.setActiveTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsChallenge(cursor.getShort(offset + 14) != 0);
        entity.setContentUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsBonus(cursor.getShort(offset + 16) != 0);
        entity.setIsTitle(cursor.getShort(offset + 17) != 0);
        entity.setBonusState(cursor.getInt(offset + 18));
        entity.setCategoryName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPackageId(cursor.getInt(offset + 20));
        entity.setIsNew(cursor.getShort(offset + 21) != 0);
     }
    
    /**
     * Stores SQLite's row id in lineWorkId and returns it as the key; for example, a row id of 7
     * makes getLineWorkId() return 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserOfflineWork entity, long rowId) {
        entity.setLineWorkId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, and also for an entity whose lineWorkId has not been set by
     * an insert.
     */
    @Override
    public Long getKey(UserOfflineWork entity) {
        if(entity != null) {
            return entity.getLineWorkId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this does not check for a null entity, so callers must pass one. A null
     * lineWorkId means no row has been assigned yet.
     */
    @Override
    public boolean hasKey(UserOfflineWork entity) {
        return entity.getLineWorkId() != null;
    }

    /**
     * Returning true matches the setters that readEntity (the in-place form) and
     * updateKeyAfterInsert use to change an existing object.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
