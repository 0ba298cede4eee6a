/*
 * Maps RecommendBean objects to the three-column RECOMMEND_BEAN table for greenDAO's AbstractDao.
 * The id and clickUrl columns are stored directly. The entity's list of
 * RecommendBean.ConfigBeanBean is kept in one TEXT column: it passes through
 * RecommendBean.StringConverter's convertToDatabaseValue when bound and convertToEntityProperty
 * when read. A null list or null text skips the converter and stays null in both directions, and
 * the row id from an insert becomes the entity's id.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obtetro.sandboxdemo.bean.RecommendBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECOMMEND_BEAN".
 */
public class RecommendBeanDao extends AbstractDao<RecommendBean, Long> {

    public static final String TABLENAME = "RECOMMEND_BEAN";

    /**
     * Properties of entity RecommendBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals match the column order in createTable and the cursor offsets in readEntity.
         * Only id is the primary key, stored as "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClickUrl = new Property(1, String.class, "clickUrl", false, "CLICK_URL");
        /**
         * The Java type is String because the stored value is the converter's text form of the
         * list, not the list itself.
         */
        public final static Property ConfigBean = new Property(2, String.class, "configBean", false, "CONFIG_BEAN");
    }

    /**
     * One converter instance is used for every write and read. Rows already stored can only be
     * read back if convertToEntityProperty still accepts what convertToDatabaseValue wrote
     * earlier.
     */
    private final RecommendBean.StringConverter configBeanConverter = new RecommendBean.StringConverter();

    public RecommendBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RecommendBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECOMMEND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLICK_URL\" TEXT," + // 1: clickUrl
                "\"CONFIG_BEAN\" TEXT);"); // 2: configBean
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECOMMEND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecommendBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clickUrl = entity.getClickUrl();
        if (clickUrl != null) {
            stmt.bindString(2, clickUrl);
        }
 
        // A null list leaves position 3 as NULL; a non-null list, including an empty one, goes
        // through the converter.
        List<RecommendBean.ConfigBeanBean> configBean = entity.getConfigBean();
        if (configBean != null) {
            stmt.bindString(3, configBeanConverter.convertToDatabaseValue(configBean));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecommendBean entity) {
        // Same bindings as the DatabaseStatement overload above; keep them identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clickUrl = entity.getClickUrl();
        if (clickUrl != null) {
            stmt.bindString(2, clickUrl);
        }
 
        List<RecommendBean.ConfigBeanBean> configBean = entity.getConfigBean();
        if (configBean != null) {
            stmt.bindString(3, configBeanConverter.convertToDatabaseValue(configBean));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RecommendBean readEntity(Cursor cursor, int offset) {
        // The converter is called only for a non-NULL CONFIG_BEAN column; NULL gives a null list.
        RecommendBean entity = new RecommendBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clickUrl
            cursor.isNull(offset + 2) ? null : configBeanConverter.convertToEntityProperty(cursor.getString(offset + 2)) // configBean
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecommendBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClickUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConfigBean(cursor.isNull(offset + 2) ? null : configBeanConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RecommendBean entity, long rowId) {
        // Stores the rowid assigned by SQLite, which is the _id value, so the entity can later be
        // updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RecommendBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RecommendBean entity) {
        // The entity must not be null here; the result is false until an id is set or assigned by
        // an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
