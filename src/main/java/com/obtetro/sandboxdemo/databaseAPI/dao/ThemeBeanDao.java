/*
 * Maps ThemeBean objects to rows of the THEME_BEAN SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long stored in the AUTOINCREMENT _id column. Properties fixes each field's
 * ordinal and column name, and createTable declares the columns in that same order. bindValues
 * writes field N into statement parameter N+1, and readEntity reads it back from cursor column
 * offset+N. After an insert, updateKeyAfterInsert copies the new row id onto the entity, so getKey
 * and hasKey then report it. These four places must list the columns in the same order, or values
 * land in the wrong column.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obtetro.sandboxdemo.bean.ThemeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "THEME_BEAN".
 */
public class ThemeBeanDao extends AbstractDao<ThemeBean, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable; changing only one
     * makes them address different tables.
     */
    public static final String TABLENAME = "THEME_BEAN";

    /**
     * Properties of entity ThemeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 here is the offset that readKey and readEntity add to the cursor offset,
         * and true marks this as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public final static Property OriginalFileName = new Property(2, String.class, "originalFileName", false, "ORIGINAL_FILE_NAME");
        /**
         * ThemeId and IsFinish are primitives, so the table declares them NOT NULL and the readers
         * take them without an isNull check.
         */
        public final static Property ThemeId = new Property(3, int.class, "themeId", false, "THEME_ID");
        public final static Property IsFinish = new Property(4, boolean.class, "isFinish", false, "IS_FINISH");
        public final static Property ClickJson = new Property(5, String.class, "clickJson", false, "CLICK_JSON");
        public final static Property ColorJson = new Property(6, String.class, "colorJson", false, "COLOR_JSON");
    }


    public ThemeBeanDao(DaoConfig config) {
        super(config);
    }

    public ThemeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does nothing instead
        // of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Booleans are stored as INTEGER, and only the nullable object fields (id and the strings)
        // lack NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"THEME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_NAME\" TEXT," + // 1: fileName
                "\"ORIGINAL_FILE_NAME\" TEXT," + // 2: originalFileName
                "\"THEME_ID\" INTEGER NOT NULL ," + // 3: themeId
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 4: isFinish
                "\"CLICK_JSON\" TEXT," + // 5: clickJson
                "\"COLOR_JSON\" TEXT);"); // 6: colorJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THEME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThemeBean entity) {
        // Null string fields skip their bind, so clearing first makes those parameters SQL NULL
        // instead of leaving the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT value; a
        // non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
 
        String originalFileName = entity.getOriginalFileName();
        if (originalFileName != null) {
            stmt.bindString(3, originalFileName);
        }
        stmt.bindLong(4, entity.getThemeId());
        // isFinish is stored as 1 or 0; the readers turn any nonzero value back into true.
        stmt.bindLong(5, entity.getIsFinish() ? 1L: 0L);
 
        String clickJson = entity.getClickJson();
        if (clickJson != null) {
            stmt.bindString(6, clickJson);
        }
 
        String colorJson = entity.getColorJson();
        if (colorJson != null) {
            stmt.bindString(7, colorJson);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but to a raw Android
     * SQLiteStatement; both overloads must stay identical so every statement path writes the same
     * row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ThemeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
 
        String originalFileName = entity.getOriginalFileName();
        if (originalFileName != null) {
            stmt.bindString(3, originalFileName);
        }
        stmt.bindLong(4, entity.getThemeId());
        stmt.bindLong(5, entity.getIsFinish() ? 1L: 0L);
 
        String clickJson = entity.getClickJson();
        if (clickJson != null) {
            stmt.bindString(6, clickJson);
        }
 
        String colorJson = entity.getColorJson();
        if (colorJson != null) {
            stmt.bindString(7, colorJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start later in a wider cursor row; with offset 3,
        // the id is read from column 3, and a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ThemeBean readEntity(Cursor cursor, int offset) {
        // Arguments are positional in ThemeBean's constructor order, taken from columns offset+0
        // through offset+6; for example, an IS_FINISH value of 1 gives isFinish true.
        ThemeBean entity = new ThemeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // originalFileName
            cursor.getInt(offset + 3), // themeId
            cursor.getShort(offset + 4) != 0, // isFinish
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // clickJson
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // colorJson
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ThemeBean entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping, so callers holding
        // that object see the current row values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOriginalFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThemeId(cursor.getInt(offset + 3));
        entity.setIsFinish(cursor.getShort(offset + 4) != 0);
        entity.setClickJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setColorJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ThemeBean entity, long rowId) {
        // rowId is the id SQLite returned for the insert, which equals _id for an INTEGER PRIMARY
        // KEY column; for example, inserting with a null id and getting rowId 5 sets the entity's
        // id to 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ThemeBean entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ThemeBean entity) {
        // True once the caller has set an id or updateKeyAfterInsert has assigned one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on this entity type.
        return true;
    }
    
}
