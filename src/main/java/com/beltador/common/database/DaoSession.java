package com.beltador.common.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class DaoSession extends b.a.a.c_2 {

    /**
     * Each session owns one DAO per table, built once in the constructor.
     */
    private final AccountInfoDao accountInfoDao;
    private final UserInfoDao userInfoDao;
    private final DraftDao draftDao;

    private final b.a.a.b.a_2 accountInfoScope;
    private final b.a.a.b.a_2 userInfoScope;
    private final b.a.a.b.a_2 draftScope;

    //管理表的操作类
    public DaoSession(SQLiteDatabase db, b.a.a.a.d_2 type, Map identityScopeMap) {
        super(db); //实例化父类

        //克隆每个表的配置，并按给定类型初始化
        accountInfoScope = ((b.a.a.b.a_2) identityScopeMap.get(AccountInfoDao.class)).a();
        accountInfoScope.a(type);
        userInfoScope = ((b.a.a.b.a_2) identityScopeMap.get(UserInfoDao.class)).a();
        userInfoScope.a(type);
        draftScope = ((b.a.a.b.a_2) identityScopeMap.get(DraftDao.class)).a();
        draftScope.a(type);

        // DAOs get this session, so entities they load are attached to it and can resolve
        // relations.
        accountInfoDao = new AccountInfoDao(accountInfoScope, this);
        userInfoDao = new UserInfoDao(userInfoScope, this);
        draftDao = new DraftDao(draftScope, this);

        //为每个实体类注册对应的DAO
        a(AccountInfo.class, accountInfoDao);
        a(UserInfo.class, userInfoDao);
        a(Draft.class, draftDao);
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
