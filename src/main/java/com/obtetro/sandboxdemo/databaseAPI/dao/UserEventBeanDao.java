/*
 * Maps UserEventBean objects to rows of a SQLite table for greenDAO's AbstractDao base class. The
 * table has an auto-assigned integer key followed by fourteen NOT NULL integer counters. The
 * Properties ordinals, the CREATE TABLE column order, the bind indices in both bindValues methods
 * and the cursor offsets in readEntity all describe the same column order, so adding or moving a
 * column means changing every one of them together. On insert, bindValues fills the statement and
 * updateKeyAfterInsert writes the new row id back into the entity; on load, readKey and readEntity
 * rebuild the key and the object from a cursor row.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obtetro.sandboxdemo.bean.UserEventBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_EVENT_BEAN".
*/
public class UserEventBeanDao extends AbstractDao<UserEventBean, Long> {

    /**
     * Must stay equal to the quoted table name that createTable and dropTable repeat as a literal.
     */
    public static final String TABLENAME = "USER_EVENT_BEAN";

    /**
     * Properties of entity UserEventBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * A Property's first argument is its column position, then the Java type, the field name,
         * whether it is the primary key, and the SQL column name. Id is the only key and maps to
         * the column "_id". For example, Hint_used has ordinal 4, so it is bound at index 5 and
         * read at offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pic_opened = new Property(1, int.class, "pic_opened", false, "PIC_OPENED");
        public final static Property Pic_finished = new Property(2, int.class, "pic_finished", false, "PIC_FINISHED");
        public final static Property Reward_watched = new Property(3, int.class, "reward_watched", false, "REWARD_WATCHED");
        public final static Property Hint_used = new Property(4, int.class, "hint_used", false, "HINT_USED");
        public final static Property Bucket_used = new Property(5, int.class, "bucket_used", false, "BUCKET_USED");
        public final static Property Bomb_used = new Property(6, int.class, "bomb_used", false, "BOMB_USED");
        public final static Property Paint_used = new Property(7, int.class, "paint_used", false, "PAINT_USED");
        public final static Property App_opened = new Property(8, int.class, "app_opened", false, "APP_OPENED");
        public final static Property Interstitial_watched = new Property(9, int.class, "interstitial_watched", false, "INTERSTITIAL_WATCHED");
        /**
         * Each capital letter in the field name gets an underscore before it and the result is
         * upper-cased, so unLockCardCount becomes UN_LOCK_CARD_COUNT.
         */
        public final static Property UnLockCardCount = new Property(10, int.class, "unLockCardCount", false, "UN_LOCK_CARD_COUNT");
        public final static Property Booster_oppend = new Property(11, int.class, "booster_oppend", false, "BOOSTER_OPPEND");
        /**
         * The field's own underscore is kept next to the one added before the capital letter, so
         * the column is UN_LOCK_CARD_COUNT__UPDATE with two underscores; raw SQL must use that
         * exact spelling.
         */
        public final static Property UnLockCardCount_Update = new Property(12, int.class, "unLockCardCount_Update", false, "UN_LOCK_CARD_COUNT__UPDATE");
        public final static Property UnLockCardCount_Bouns = new Property(13, int.class, "unLockCardCount_Bouns", false, "UN_LOCK_CARD_COUNT__BOUNS");
        public final static Property UnLockCardCount_Challenge = new Property(14, int.class, "unLockCardCount_Challenge", false, "UN_LOCK_CARD_COUNT__CHALLENGE");
    }


    /**
     * Builds the DAO from its table configuration alone, with no session passed to the base class.
     */
    public UserEventBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning session to the base class, along with the configuration.
     */
    public UserEventBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix makes the statement do nothing when the table already
        // exists; with false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY means an insert with a NULL _id gets a new
        // rowid, and SQLite never reuses the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_EVENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PIC_OPENED\" INTEGER NOT NULL ," + // 1: pic_opened
                "\"PIC_FINISHED\" INTEGER NOT NULL ," + // 2: pic_finished
                "\"REWARD_WATCHED\" INTEGER NOT NULL ," + // 3: reward_watched
                "\"HINT_USED\" INTEGER NOT NULL ," + // 4: hint_used
                "\"BUCKET_USED\" INTEGER NOT NULL ," + // 5: bucket_used
                "\"BOMB_USED\" INTEGER NOT NULL ," + // 6: bomb_used
                "\"PAINT_USED\" INTEGER NOT NULL ," + // 7: paint_used
                "\"APP_OPENED\" INTEGER NOT NULL ," + // 8: app_opened
                "\"INTERSTITIAL_WATCHED\" INTEGER NOT NULL ," + // 9: interstitial_watched
                "\"UN_LOCK_CARD_COUNT\" INTEGER NOT NULL ," + // 10: unLockCardCount
                "\"BOOSTER_OPPEND\" INTEGER NOT NULL ," + // 11: booster_oppend
                "\"UN_LOCK_CARD_COUNT__UPDATE\" INTEGER NOT NULL ," + // 12: unLockCardCount_Update
                "\"UN_LOCK_CARD_COUNT__BOUNS\" INTEGER NOT NULL ," + // 13: unLockCardCount_Bouns
                "\"UN_LOCK_CARD_COUNT__CHALLENGE\" INTEGER NOT NULL );"); // 14: unLockCardCount_Challenge
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_EVENT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Bind indices are one-based, so each value goes to its Property ordinal + 1; for example,
     * pic_opened (ordinal 1) goes to index 2. clearBindings runs first so that, when id is null,
     * index 1 stays NULL instead of keeping a key bound for an earlier entity on the same
     * statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEventBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the insert lets SQLite pick the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each int counter widens to long unchanged and is always bound, which the column's NOT
        // NULL constraint requires.
        stmt.bindLong(2, entity.getPic_opened());
        stmt.bindLong(3, entity.getPic_finished());
        stmt.bindLong(4, entity.getReward_watched());
        stmt.bindLong(5, entity.getHint_used());
        stmt.bindLong(6, entity.getBucket_used());
        stmt.bindLong(7, entity.getBomb_used());
        stmt.bindLong(8, entity.getPaint_used());
        stmt.bindLong(9, entity.getApp_opened());
        stmt.bindLong(10, entity.getInterstitial_watched());
        stmt.bindLong(11, entity.getUnLockCardCount());
        stmt.bindLong(12, entity.getBooster_oppend());
        stmt.bindLong(13, entity.getUnLockCardCount_Update());
        stmt.bindLong(14, entity.getUnLockCardCount_Bouns());
        stmt.bindLong(15, entity.getUnLockCardCount_Challenge());
    }

    /**
     * Same binding as the DatabaseStatement overload, but against Android's SQLiteStatement; both
     * overloads must list identical indices and values.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEventBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPic_opened());
        stmt.bindLong(3, entity.getPic_finished());
        stmt.bindLong(4, entity.getReward_watched());
        stmt.bindLong(5, entity.getHint_used());
        stmt.bindLong(6, entity.getBucket_used());
        stmt.bindLong(7, entity.getBomb_used());
        stmt.bindLong(8, entity.getPaint_used());
        stmt.bindLong(9, entity.getApp_opened());
        stmt.bindLong(10, entity.getInterstitial_watched());
        stmt.bindLong(11, entity.getUnLockCardCount());
        stmt.bindLong(12, entity.getBooster_oppend());
        stmt.bindLong(13, entity.getUnLockCardCount_Update());
        stmt.bindLong(14, entity.getUnLockCardCount_Bouns());
        stmt.bindLong(15, entity.getUnLockCardCount_Challenge());
    }

    /**
     * offset is the cursor column where this entity's columns start, and the key sits at offset +
     * 0. A NULL key cell gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Arguments follow the entity constructor's order, which matches the column order. For
     * example, with offset 3, pic_opened comes from cursor column 4 and unLockCardCount_Challenge
     * from column 17.
     */
    @Override
    public UserEventBean readEntity(Cursor cursor, int offset) {
        UserEventBean entity = new UserEventBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // pic_opened
            cursor.getInt(offset + 2), // pic_finished
            cursor.getInt(offset + 3), // reward_watched
            cursor.getInt(offset + 4), // hint_used
            cursor.getInt(offset + 5), // bucket_used
            cursor.getInt(offset + 6), // bomb_used
            cursor.getInt(offset + 7), // paint_used
            cursor.getInt(offset + 8), // app_opened
            cursor.getInt(offset + 9), // interstitial_watched
            cursor.getInt(offset + 10), // unLockCardCount
            cursor.getInt(offset + 11), // booster_oppend
            cursor.getInt(offset + 12), // unLockCardCount_Update
            cursor.getInt(offset + 13), // unLockCardCount_Bouns
            cursor.getInt(offset + 14) // unLockCardCount_Challenge
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object from the same columns, so it can be reloaded in
     * place instead of being replaced by a new instance.
     */
    @Override
    public void readEntity(Cursor cursor, UserEventBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPic_opened(cursor.getInt(offset + 1));
        entity.setPic_finished(cursor.getInt(offset + 2));
        entity.setReward_watched(cursor.getInt(offset + 3));
        entity.setHint_used(cursor.getInt(offset + 4));
        entity.setBucket_used(cursor.getInt(offset + 5));
        entity.setBomb_used(cursor.getInt(offset + 6));
        entity.setPaint_used(cursor.getInt(offset + 7));
        entity.setApp_opened(cursor.getInt(offset + 8));
        entity.setInterstitial_watched(cursor.getInt(offset + 9));
        entity.setUnLockCardCount(cursor.getInt(offset + 10));
        entity.setBooster_oppend(cursor.getInt(offset + 11));
        entity.setUnLockCardCount_Update(cursor.getInt(offset + 12));
        entity.setUnLockCardCount_Bouns(cursor.getInt(offset + 13));
        entity.setUnLockCardCount_Challenge(cursor.getInt(offset + 14));
     }
    
    /**
     * Receives SQLite's row id after an insert and stores it as the entity's id, so a row id of 42
     * makes getId() return 42. The same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserEventBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, and also for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(UserEventBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this does not check for a null entity, so callers must pass one. A null id
     * means the entity has not been inserted.
     */
    @Override
    public boolean hasKey(UserEventBean entity) {
        return entity.getId() != null;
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
