package com.beltador.common.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class DaoSession extends de.greenrobot.dao.AbstractDaoSession {

    /**
     * Each session owns one DAO per table, built once in the constructor.
     */
    private final AccountInfoDao accountInfoDao;
    private final UserInfoDao userInfoDao;
    private final DraftDao draftDao;

    private final de.greenrobot.dao.internal.DaoConfig accountInfoScope;
    private final de.greenrobot.dao.internal.DaoConfig userInfoScope;
    private final de.greenrobot.dao.internal.DaoConfig draftScope;

    //管理表的操作类
    public DaoSession(SQLiteDatabase db, de.greenrobot.dao.identityscope.IdentityScopeType type, Map identityScopeMap) {
        super(db); //实例化父类

        //克隆每个表的配置，并按给定类型初始化
        accountInfoScope = ((de.greenrobot.dao.internal.DaoConfig) identityScopeMap.get(AccountInfoDao.class)).clone();
        accountInfoScope.initIdentityScope(type);
        userInfoScope = ((de.greenrobot.dao.internal.DaoConfig) identityScopeMap.get(UserInfoDao.class)).clone();
        userInfoScope.initIdentityScope(type);
        draftScope = ((de.greenrobot.dao.internal.DaoConfig) identityScopeMap.get(DraftDao.class)).clone();
        draftScope.initIdentityScope(type);

        // DAOs get this session, so entities they load are attached to it and can resolve
        // relations.
        accountInfoDao = new AccountInfoDao(accountInfoScope, this);
        userInfoDao = new UserInfoDao(userInfoScope, this);
        draftDao = new DraftDao(draftScope, this);

        //为每个实体类注册对应的DAO
        registerDao((Class) AccountInfo.class, accountInfoDao);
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
