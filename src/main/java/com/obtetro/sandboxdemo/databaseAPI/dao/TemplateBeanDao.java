/*
 * Maps TemplateBean objects to the TEMPLATE_BEAN table (id, name and three int columns) for
 * greenDAO's AbstractDao. The Properties ordinals, the createTable column order, the 1-based bind
 * positions and the 0-based cursor offsets all follow the same five-column order. The name column
 * is NOT NULL and UNIQUE, so each stored template has a distinct, non-null name. The row id from
 * an insert is written back as the entity's id.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obtetro.sandboxdemo.bean.TemplateBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEMPLATE_BEAN".
 */
public class TemplateBeanDao extends AbstractDao<TemplateBean, Long> {

    public static final String TABLENAME = "TEMPLATE_BEAN";

    /**
     * Properties of entity TemplateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored as "_id"; each later ordinal is the cursor offset
         * of its column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property FileSource = new Property(2, int.class, "fileSource", false, "FILE_SOURCE");
        public final static Property SubscriptionType = new Property(3, int.class, "subscriptionType", false, "SUBSCRIPTION_TYPE");
        public final static Property DataResourcesType = new Property(4, int.class, "dataResourcesType", false, "DATA_RESOURCES_TYPE");
    }


    public TemplateBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TemplateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because NAME is UNIQUE, a plain insert of a second template with an existing name
        // violates the constraint. greenDAO's insertOrReplace uses INSERT OR REPLACE, which
        // removes the old row instead.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT NOT NULL UNIQUE ," + // 1: name
                "\"FILE_SOURCE\" INTEGER NOT NULL ," + // 2: fileSource
                "\"SUBSCRIPTION_TYPE\" INTEGER NOT NULL ," + // 3: subscriptionType
                "\"DATA_RESOURCES_TYPE\" INTEGER NOT NULL );"); // 4: dataResourcesType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TemplateBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The name is bound without a null check to match the NOT NULL column, so a TemplateBean
        // needs a name before it is inserted or updated.
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getFileSource());
        stmt.bindLong(4, entity.getSubscriptionType());
        stmt.bindLong(5, entity.getDataResourcesType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TemplateBean entity) {
        // Same bindings as the DatabaseStatement overload above; the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getFileSource());
        stmt.bindLong(4, entity.getSubscriptionType());
        stmt.bindLong(5, entity.getDataResourcesType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TemplateBean readEntity(Cursor cursor, int offset) {
        // The name is read without an isNull check because the schema never allows NULL in that
        // column; the int columns are read directly for the same reason.
        TemplateBean entity = new TemplateBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // fileSource
            cursor.getInt(offset + 3), // subscriptionType
            cursor.getInt(offset + 4) // dataResourcesType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TemplateBean entity, int offset) {
        // Overwrites every field of the given entity from the row, using the same offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setFileSource(cursor.getInt(offset + 2));
        entity.setSubscriptionType(cursor.getInt(offset + 3));
        entity.setDataResourcesType(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TemplateBean entity, long rowId) {
        // Stores the rowid SQLite assigned, which equals _id, so later updates and deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TemplateBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TemplateBean entity) {
        // The entity must not be null here; the result is false until an id has been set or
        // assigned by an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
