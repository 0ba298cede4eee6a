/*
 * Gives access to five of the schema's eight DAOs on one database. Each DAO gets its own clone of
 * the config that DaoMaster registered, set to the chosen identity scope. Each is also registered
 * under its entity class, so the session's generic insert, load and delete calls find it.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao;

import com.obtetro.sandboxdemo.bean.PageBean;
import com.obtetro.sandboxdemo.bean.StarColoringInfoBean;
import com.obtetro.sandboxdemo.bean.UserEventBean;
import com.obtetro.sandboxdemo.bean.UserOfflineWork;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * A session of the legacy GreenDao schema (in greenDAO's generated form), with the DAOs that
 * GreenDaoUtils reads and writes.
 */
public class DaoSession extends AbstractDaoSession {

    private final PageBeanDao pageBeanDao;
    private final StarColoringInfoBeanDao starColoringInfoBeanDao;
    private final UserColorPropertyDao userColorPropertyDao;
    private final UserEventBeanDao userEventBeanDao;
    private final UserOfflineWorkDao userOfflineWorkDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each DAO is built with this session.
        pageBeanDao = new PageBeanDao(config(daoConfigMap, PageBeanDao.class, type), this);
        starColoringInfoBeanDao = new StarColoringInfoBeanDao(config(daoConfigMap, StarColoringInfoBeanDao.class, type), this);
        userColorPropertyDao = new UserColorPropertyDao(config(daoConfigMap, UserColorPropertyDao.class, type), this);
        userEventBeanDao = new UserEventBeanDao(config(daoConfigMap, UserEventBeanDao.class, type), this);
        userOfflineWorkDao = new UserOfflineWorkDao(config(daoConfigMap, UserOfflineWorkDao.class, type), this);

        // registerDao maps an entity class to its DAO; generic calls such as insert(entity) use
        // this mapping to pick the DAO.
        registerDao(PageBean.class, pageBeanDao);
        registerDao(StarColoringInfoBean.class, starColoringInfoBeanDao);
        registerDao(UserColorProperty.class, userColorPropertyDao);
        registerDao(UserEventBean.class, userEventBeanDao);
        registerDao(UserOfflineWork.class, userOfflineWorkDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning gives each session its own config and identity scope, so sessions share no
        // cached entities. A DAO class missing from the map throws here.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public PageBeanDao getPageBeanDao() {
        return pageBeanDao;
    }

    public StarColoringInfoBeanDao getStarColoringInfoBeanDao() {
        return starColoringInfoBeanDao;
    }

    public UserColorPropertyDao getUserColorPropertyDao() {
        return userColorPropertyDao;
    }

    public UserEventBeanDao getUserEventBeanDao() {
        return userEventBeanDao;
    }

    public UserOfflineWorkDao getUserOfflineWorkDao() {
        return userOfflineWorkDao;
    }
}
