/*
 * Holds one DAO per table for a single session, each built from a copy of the configuration
 * DaoMaster registered. Entities loaded through these DAOs are attached to this session, which is
 * how AccountInfo.getDrafts reaches the DraftDao.
 */
package com.beltador.common.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class DaoSession extends de.greenrobot.dao.AbstractDaoSession {

    private final AccountInfoDao accountInfoDao;
    private final UserInfoDao userInfoDao;
    private final DraftDao draftDao;

    private final de.greenrobot.dao.internal.DaoConfig accountInfoDaoConfig;
    private final de.greenrobot.dao.internal.DaoConfig userInfoDaoConfig;
    private final de.greenrobot.dao.internal.DaoConfig draftDaoConfig;

    //管理表的操作类
    public DaoSession(SQLiteDatabase db, de.greenrobot.dao.identityscope.IdentityScopeType type, Map daoConfigMap) {
        super(db); //实例化父类

        //克隆每个表的配置，并按给定类型初始化
        accountInfoDaoConfig = ((de.greenrobot.dao.internal.DaoConfig) daoConfigMap.get(AccountInfoDao.class)).clone();
        // Each config is a copy of the entry in DaoMaster's map, so the fresh identity scope keeps
        // cached objects separate per session. The lookup fails with a NullPointerException if a
        // DAO class was not registered.
        accountInfoDaoConfig.initIdentityScope(type);
        userInfoDaoConfig = ((de.greenrobot.dao.internal.DaoConfig) daoConfigMap.get(UserInfoDao.class)).clone();
        userInfoDaoConfig.initIdentityScope(type);
        draftDaoConfig = ((de.greenrobot.dao.internal.DaoConfig) daoConfigMap.get(DraftDao.class)).clone();
        draftDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are ready, and each receives this session.
        accountInfoDao = new AccountInfoDao(accountInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        draftDao = new DraftDao(draftDaoConfig, this);

        //为每个实体类注册对应的DAO
        registerDao((Class) AccountInfo.class, accountInfoDao);
        // Registering by entity class lets the base session send generic calls such as
        // insert(entity) to the matching DAO.
        registerDao((Class) UserInfo.class, userInfoDao);
        registerDao((Class) Draft.class, draftDao);
    }

    public AccountInfoDao getAccountInfoDao() {
        return accountInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public DraftDao getDraftDao() {
        return draftDao;
    }
}
