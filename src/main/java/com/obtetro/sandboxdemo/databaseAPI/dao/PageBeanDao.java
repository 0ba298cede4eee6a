/*
 * Maps PageBean objects to rows of the PAGE_BEAN SQLite table for greenDAO's AbstractDao, which
 * calls the binding, reading and key methods here when it inserts, loads, refreshes, updates or
 * deletes. Four places describe the same 22 columns in the same order: the Properties ordinals,
 * the column list in createTable, the 1-based bind positions in bindValues, and the 0-based cursor
 * offsets in readEntity. Adding or moving a column therefore means changing all four together.
 * Booleans are stored as INTEGER 1 or 0, a null String is left unbound so it becomes SQL NULL, and
 * the row id produced by an insert is written back into the entity as its key.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obtetro.sandboxdemo.bean.PageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAGE_BEAN".
 */
public class PageBeanDao extends AbstractDao<PageBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "PAGE_BEAN";

    /**
     * Properties of entity PageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the column's ordinal, Java type, field name, a primary-key flag and
         * the SQL column name. The ordinal is the column's position in the table and the cursor
         * offset used when reading it. Only this entry is flagged as the key, and it maps to
         * "_id".
         */
        public final static Property PageBeanId = new Property(0, Long.class, "pageBeanId", true, "_id");
        /**
         * Primitive int and boolean fields map to NOT NULL columns in createTable, while String
         * and Long fields map to nullable ones.
         */
        public final static Property PageId = new Property(1, int.class, "pageId", false, "PAGE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ThumbnailUrl = new Property(3, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property ContentUrl = new Property(4, String.class, "contentUrl", false, "CONTENT_URL");
        public final static Property ActiveTime = new Property(5, String.class, "activeTime", false, "ACTIVE_TIME");
        public final static Property IsPreset = new Property(6, boolean.class, "isPreset", false, "IS_PRESET");
        public final static Property ForSale = new Property(7, boolean.class, "forSale", false, "FOR_SALE");
        public final static Property IsNew = new Property(8, boolean.class, "isNew", false, "IS_NEW");
        public final static Property Sequence = new Property(9, int.class, "sequence", false, "SEQUENCE");
        public final static Property Owner = new Property(10, String.class, "owner", false, "OWNER");
        public final static Property VoxelUrl = new Property(11, String.class, "voxelUrl", false, "VOXEL_URL");
        public final static Property GifUrl = new Property(12, String.class, "gifUrl", false, "GIF_URL");
        public final static Property Gift = new Property(13, int.class, "gift", false, "GIFT");
        public final static Property IsUnLock = new Property(14, boolean.class, "isUnLock", false, "IS_UN_LOCK");
        public final static Property CategoryId = new Property(15, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(16, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property IsFinish = new Property(17, boolean.class, "isFinish", false, "IS_FINISH");
        /**
         * The column name has two underscores (UN_LOCK__ORDER), so raw SQL has to spell it exactly
         * as written here; QueryBuilder callers can use this constant instead.
         */
        public final static Property UnLock_Order = new Property(18, int.class, "unLock_Order", false, "UN_LOCK__ORDER");
        public final static Property IsUpdate = new Property(19, boolean.class, "isUpdate", false, "IS_UPDATE");
        public final static Property IsUpdateCanReward = new Property(20, boolean.class, "isUpdateCanReward", false, "IS_UPDATE_CAN_REWARD");
        public final static Property IsUpdateRewarded = new Property(21, boolean.class, "isUpdateRewarded", false, "IS_UPDATE_REWARDED");
    }


    public PageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, creating an existing table makes SQLite report an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY it is SQLite's rowid, and AUTOINCREMENT keeps SQLite
        // from reusing ids of deleted rows. Every INTEGER NOT NULL column corresponds to a
        // primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"PAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pageBeanId
                "\"PAGE_ID\" INTEGER NOT NULL ," + // 1: pageId
                "\"NAME\" TEXT," + // 2: name
                "\"THUMBNAIL_URL\" TEXT," + // 3: thumbnailUrl
                "\"CONTENT_URL\" TEXT," + // 4: contentUrl
                "\"ACTIVE_TIME\" TEXT," + // 5: activeTime
                "\"IS_PRESET\" INTEGER NOT NULL ," + // 6: isPreset
                "\"FOR_SALE\" INTEGER NOT NULL ," + // 7: forSale
                "\"IS_NEW\" INTEGER NOT NULL ," + // 8: isNew
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 9: sequence
                "\"OWNER\" TEXT," + // 10: owner
                "\"VOXEL_URL\" TEXT," + // 11: voxelUrl
                "\"GIF_URL\" TEXT," + // 12: gifUrl
                "\"GIFT\" INTEGER NOT NULL ," + // 13: gift
                "\"IS_UN_LOCK\" INTEGER NOT NULL ," + // 14: isUnLock
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 15: categoryId
                "\"CATEGORY_NAME\" TEXT," + // 16: categoryName
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 17: isFinish
                "\"UN_LOCK__ORDER\" INTEGER NOT NULL ," + // 18: unLock_Order
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 19: isUpdate
                "\"IS_UPDATE_CAN_REWARD\" INTEGER NOT NULL ," + // 20: isUpdateCanReward
                "\"IS_UPDATE_REWARDED\" INTEGER NOT NULL );"); // 21: isUpdateRewarded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PageBean entity) {
        // The same compiled statement can be bound for many entities in turn. Clearing first makes
        // each position skipped below (a null field) bind as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id leaves position 1 as NULL, so on insert SQLite assigns the next rowid; for
        // example, the first row in an empty table gets _id 1.
        Long pageBeanId = entity.getPageBeanId();
        if (pageBeanId != null) {
            stmt.bindLong(1, pageBeanId);
        }
        // A bind position is the Property ordinal plus one: pageId is ordinal 1, so it binds at
        // position 2.
        stmt.bindLong(2, entity.getPageId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(4, thumbnailUrl);
        }
 
        String contentUrl = entity.getContentUrl();
        if (contentUrl != null) {
            stmt.bindString(5, contentUrl);
        }
 
        String activeTime = entity.getActiveTime();
        if (activeTime != null) {
            stmt.bindString(6, activeTime);
        }
        // A boolean is stored as 1 or 0; for example, isPreset true binds 1 at position 7 (ordinal
        // 6).
        stmt.bindLong(7, entity.getIsPreset() ? 1L: 0L);
        stmt.bindLong(8, entity.getForSale() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsNew() ? 1L: 0L);
        stmt.bindLong(10, entity.getSequence());
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(11, owner);
        }
 
        String voxelUrl = entity.getVoxelUrl();
        if (voxelUrl != null) {
            stmt.bindString(12, voxelUrl);
        }
 
        String gifUrl = entity.getGifUrl();
        if (gifUrl != null) {
            stmt.bindString(13, gifUrl);
        }
        stmt.bindLong(14, entity.getGift());
        stmt.bindLong(15, entity.getIsUnLock() ? 1L: 0L);
        stmt.bindLong(16, entity.getCategoryId());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(17, categoryName);
        }
        stmt.bindLong(18, entity.getIsFinish() ? 1L: 0L);
        stmt.bindLong(19, entity.getUnLock_Order());
        stmt.bindLong(20, entity.getIsUpdate() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsUpdateCanReward() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsUpdateRewarded() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PageBean entity) {
        // Same column order and null handling as the DatabaseStatement overload above; the two
        // must be kept identical or rows written through one path would differ from the other.
        stmt.clearBindings();
 
        Long pageBeanId = entity.getPageBeanId();
        if (pageBeanId != null) {
            stmt.bindLong(1, pageBeanId);
        }
        stmt.bindLong(2, entity.getPageId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(4, thumbnailUrl);
        }
 
        String contentUrl = entity.getContentUrl();
        if (contentUrl != null) {
            stmt.bindString(5, contentUrl);
        }
 
        String activeTime = entity.getActiveTime();
        if (activeTime != null) {
            stmt.bindString(6, activeTime);
        }
        stmt.bindLong(7, entity.getIsPreset() ? 1L: 0L);
        stmt.bindLong(8, entity.getForSale() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsNew() ? 1L: 0L);
        stmt.bindLong(10, entity.getSequence());
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(11, owner);
        }
 
        String voxelUrl = entity.getVoxelUrl();
        if (voxelUrl != null) {
            stmt.bindString(12, voxelUrl);
        }
 
        String gifUrl = entity.getGifUrl();
        if (gifUrl != null) {
            stmt.bindString(13, gifUrl);
        }
        stmt.bindLong(14, entity.getGift());
        stmt.bindLong(15, entity.getIsUnLock() ? 1L: 0L);
        stmt.bindLong(16, entity.getCategoryId());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(17, categoryName);
        }
        stmt.bindLong(18, entity.getIsFinish() ? 1L: 0L);
        stmt.bindLong(19, entity.getUnLock_Order());
        stmt.bindLong(20, entity.getIsUpdate() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsUpdateCanReward() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsUpdateRewarded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row, so the key sits at
        // offset + 0. A NULL key column yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PageBean readEntity(Cursor cursor, int offset) {
        // Builds a new PageBean by passing the columns to the constructor in ordinal order; column
        // i is read at offset + i, so with offset 0 the name is at index 2. Nullable columns are
        // checked with isNull and become null. Primitive columns are read directly, and a boolean
        // is true for any nonzero stored value.
        PageBean entity = new PageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pageBeanId
            cursor.getInt(offset + 1), // pageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumbnailUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contentUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // activeTime
            cursor.getShort(offset + 6) != 0, // isPreset
            cursor.getShort(offset + 7) != 0, // forSale
            cursor.getShort(offset + 8) != 0, // isNew
            cursor.getInt(offset + 9), // sequence
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // owner
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // voxelUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // gifUrl
            cursor.getInt(offset + 13), // gift
            cursor.getShort(offset + 14) != 0, // isUnLock
            cursor.getInt(offset + 15), // categoryId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // categoryName
            cursor.getShort(offset + 17) != 0, // isFinish
            cursor.getInt(offset + 18), // unLock_Order
            cursor.getShort(offset + 19) != 0, // isUpdate
            cursor.getShort(offset + 20) != 0, // isUpdateCanReward
            cursor.getShort(offset + 21) != 0 // isUpdateRewarded
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PageBean entity, int offset) {
        // Overwrites every field of an existing PageBean from the row instead of creating a new
        // object, using the same offsets as the constructor form above.
        entity.setPageBeanId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPageId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumbnailUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActiveTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsPreset(cursor.getShort(offset + 6) != 0);
        entity.setForSale(cursor.getShort(offset + 7) != 0);
        entity.setIsNew(cursor.getShort(offset + 8) != 0);
        entity.setSequence(cursor.getInt(offset + 9));
        entity.setOwner(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVoxelUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGifUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGift(cursor.getInt(offset + 13));
        entity.setIsUnLock(cursor.getShort(offset + 14) != 0);
        entity.setCategoryId(cursor.getInt(offset + 15));
        entity.setCategoryName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsFinish(cursor.getShort(offset + 17) != 0);
        entity.setUnLock_Order(cursor.getInt(offset + 18));
        entity.setIsUpdate(cursor.getShort(offset + 19) != 0);
        entity.setIsUpdateCanReward(cursor.getShort(offset + 20) != 0);
        entity.setIsUpdateRewarded(cursor.getShort(offset + 21) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PageBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the rowid returned by the insert equals _id. Storing it
        // in the entity lets later update or delete calls find the row by key.
        entity.setPageBeanId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PageBean entity) {
        // A null entity returns null rather than throwing.
        if(entity != null) {
            return entity.getPageBeanId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PageBean entity) {
        // Unlike getKey this dereferences the entity, so the entity must not be null. The result
        // is false until an id has been set or assigned by an insert.
        return entity.getPageBeanId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true, so greenDAO treats PageBean instances as mutable and may write values such
        // as the inserted key back into them.
        return true;
    }
    

}
