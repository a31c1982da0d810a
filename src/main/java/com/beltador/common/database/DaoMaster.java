/*
 * Entry point for the three tables: it registers their DAO classes under one schema version,
 * creates all tables, and builds DaoSession objects from the registered configurations.
 */
package com.beltador.common.database;

import android.database.sqlite.SQLiteDatabase;

public class DaoMaster extends de.greenrobot.dao.AbstractDaoMaster  { //注册各表的数据操作类
    /**
     * DatabaseOpenHelper passes this number to SQLiteOpenHelper, so raising it triggers onUpgrade
     * on existing databases.
     */
    final static int SCHEMA_VERSION = 3;  //实体类作数据操作发生了改变，要进行数据库版本修改

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AccountInfoDao.class); //注册要进行的数据操作类
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(DraftDao.class);
    }

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        AccountInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        DraftDao.createTable(db, ifNotExists);
    }

    //实例化DaoSession
    public DaoSession newSession() {
        // Session scope lets one session return the same object for the same key.
        return newSession(de.greenrobot.dao.identityscope.IdentityScopeType.Session);
    }

    public DaoSession newSession(de.greenrobot.dao.identityscope.IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
