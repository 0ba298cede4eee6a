/*
 * Builds the legacy database schema. createAllTables creates the eight tables in a fixed order.
 * The constructor registers the same eight DAO classes so their configs land in daoConfigMap, and
 * newSession hands that map to a DaoSession. OpenHelper creates the tables when the file is first
 * made and passes SCHEMA_VERSION to the platform helper.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the legacy GreenDao schema (in greenDAO's generated form): creates the tables of the
 * eight DAOs and opens sessions on them.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The schema version that both the master and OpenHelper pass on.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database tables. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        PageBeanDao.createTable(db, ifNotExists);
        RecommendBeanDao.createTable(db, ifNotExists);
        StarColoringInfoBeanDao.createTable(db, ifNotExists);
        TemplateBeanDao.createTable(db, ifNotExists);
        ThemeBeanDao.createTable(db, ifNotExists);
        UserColorPropertyDao.createTable(db, ifNotExists);
        UserEventBeanDao.createTable(db, ifNotExists);
        UserOfflineWorkDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database, so both constructors end in the same
        // registration.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO class must be registered here for its config to exist. DaoSession.config reads
        // these entries and would throw on a missing one.
        registerDaoClass(PageBeanDao.class);
        registerDaoClass(RecommendBeanDao.class);
        registerDaoClass(StarColoringInfoBeanDao.class);
        registerDaoClass(TemplateBeanDao.class);
        registerDaoClass(ThemeBeanDao.class);
        registerDaoClass(UserColorPropertyDao.class);
        registerDaoClass(UserEventBeanDao.class);
        registerDaoClass(UserOfflineWorkDao.class);
    }

    public DaoSession newSession() {
        // The default session uses Session identity scope, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the schema when the database file is first made. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only for a new file, where no table exists yet, so IF NOT EXISTS is
            // not needed.
            createAllTables(db, false);
        }
    }
}
