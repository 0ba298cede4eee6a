/*
 * Maps UserColorProperty objects to rows of the USER_COLOR_PROPERTY SQLite table through
 * greenDAO's AbstractDao, keyed by the nullable Long in the AUTOINCREMENT _id column. Properties
 * assigns ordinals 0 through 8, and createTable declares the columns in that order. bindValues
 * writes each field to statement parameter ordinal+1, and readEntity reads it from cursor column
 * offset+ordinal. After an insert, updateKeyAfterInsert stores the row id on the entity, which
 * getKey and hasKey then report. Adding or reordering a column means changing all four
 * consistently.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_COLOR_PROPERTY".
 */
public class UserColorPropertyDao extends AbstractDao<UserColorProperty, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_COLOR_PROPERTY";

    /**
     * Properties of entity UserColorProperty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset used by readKey and the position of _id in
         * createTable; true marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OriginalFilePath = new Property(1, String.class, "originalFilePath", false, "ORIGINAL_FILE_PATH");
        public final static Property ColorJson = new Property(2, String.class, "colorJson", false, "COLOR_JSON");
        /**
         * IsOnLine, IsSale and IsGif are primitive booleans, stored as NOT NULL integers 0 or 1
         * and read back without an isNull check.
         */
        public final static Property IsOnLine = new Property(3, boolean.class, "isOnLine", false, "IS_ON_LINE");
        public final static Property IsSale = new Property(4, boolean.class, "isSale", false, "IS_SALE");
        public final static Property Owner = new Property(5, String.class, "owner", false, "OWNER");
        public final static Property ClickJson = new Property(6, String.class, "clickJson", false, "CLICK_JSON");
        public final static Property BitmapId = new Property(7, String.class, "bitmapId", false, "BITMAP_ID");
        public final static Property IsGif = new Property(8, boolean.class, "isGif", false, "IS_GIF");
    }


    public UserColorPropertyDao(DaoConfig config) {
        super(config);
    }

    public UserColorPropertyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order must equal the Property ordinals; the three boolean flags are NOT NULL
        // integers, and every other non-key column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_COLOR_PROPERTY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORIGINAL_FILE_PATH\" TEXT," + // 1: originalFilePath
                "\"COLOR_JSON\" TEXT," + // 2: colorJson
                "\"IS_ON_LINE\" INTEGER NOT NULL ," + // 3: isOnLine
                "\"IS_SALE\" INTEGER NOT NULL ," + // 4: isSale
                "\"OWNER\" TEXT," + // 5: owner
                "\"CLICK_JSON\" TEXT," + // 6: clickJson
                "\"BITMAP_ID\" TEXT," + // 7: bitmapId
                "\"IS_GIF\" INTEGER NOT NULL );"); // 8: isGif
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_COLOR_PROPERTY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserColorProperty entity) {
        // Null strings skip their bind, so clearing first turns their parameters into SQL NULL
        // instead of values left from a previously bound entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL so SQLite assigns the next AUTOINCREMENT value; a
        // non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String originalFilePath = entity.getOriginalFilePath();
        if (originalFilePath != null) {
            stmt.bindString(2, originalFilePath);
        }
 
        String colorJson = entity.getColorJson();
        if (colorJson != null) {
            stmt.bindString(3, colorJson);
        }
        // Booleans become 1 or 0 in parameters 4, 5 and 9; for example, isOnLine false and isSale
        // true bind 0 and 1.
        stmt.bindLong(4, entity.getIsOnLine() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsSale() ? 1L: 0L);
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(6, owner);
        }
 
        String clickJson = entity.getClickJson();
        if (clickJson != null) {
            stmt.bindString(7, clickJson);
        }
 
        String bitmapId = entity.getBitmapId();
        if (bitmapId != null) {
            stmt.bindString(8, bitmapId);
        }
        // isGif is always bound, since its column is NOT NULL and a primitive cannot be null.
        stmt.bindLong(9, entity.getIsGif() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserColorProperty entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; both must
        // write the same parameters so every statement path stores identical rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String originalFilePath = entity.getOriginalFilePath();
        if (originalFilePath != null) {
            stmt.bindString(2, originalFilePath);
        }
 
        String colorJson = entity.getColorJson();
        if (colorJson != null) {
            stmt.bindString(3, colorJson);
        }
        stmt.bindLong(4, entity.getIsOnLine() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsSale() ? 1L: 0L);
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(6, owner);
        }
 
        String clickJson = entity.getClickJson();
        if (clickJson != null) {
            stmt.bindString(7, clickJson);
        }
 
        String bitmapId = entity.getBitmapId();
        if (bitmapId != null) {
            stmt.bindString(8, bitmapId);
        }
        stmt.bindLong(9, entity.getIsGif() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null; offset shifts the read when this entity's columns start later in
        // a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserColorProperty readEntity(Cursor cursor, int offset) {
        // Arguments follow the nine-argument constructor's order, taken from columns offset+0
        // through offset+8; any nonzero flag value reads as true, so a stored 1 in IS_GIF gives
        // isGif true.
        UserColorProperty entity = new UserColorProperty( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // originalFilePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // colorJson
            cursor.getShort(offset + 3) != 0, // isOnLine
            cursor.getShort(offset + 4) != 0, // isSale
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // owner
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // clickJson
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bitmapId
            cursor.getShort(offset + 8) != 0 // isGif
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserColorProperty entity, int offset) {
        // Overwrites every field of an existing instance with the same column mapping, so a
        // refreshed object matches the row exactly, including nulls.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOriginalFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColorJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsOnLine(cursor.getShort(offset + 3) != 0);
        entity.setIsSale(cursor.getShort(offset + 4) != 0);
        entity.setOwner(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClickJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBitmapId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsGif(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserColorProperty entity, long rowId) {
        // rowId equals _id for an INTEGER PRIMARY KEY column, so after inserting with a null id
        // that returns rowId 12, the entity's id becomes 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserColorProperty entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserColorProperty entity) {
        // True once an id has been set by a caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on this entity type.
        return true;
    }
    
}
