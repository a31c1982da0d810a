package com.beltador.common.database;

import android.database.sqlite.SQLiteDatabase;

public class DaoMaster extends b.a.a.b_2  { //注册各表的数据操作类
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade. DatabaseUpgradeHelper handles only 1→3
     * and 2→3.
     */
    final static int SCHEMA_VERSION = 3;  //实体类作数据操作发生了改变，要进行数据库版本修改

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Every DAO class must be registered here for DaoSession to find its config.
        a(AccountInfoDao.class); //注册要进行的数据操作类
        a(UserInfoDao.class);
        a(DraftDao.class);
    }

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        AccountInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        DraftDao.createTable(db, ifNotExists);
    }

    //实例化DaoSession
    public DaoSession a() {
        // Each call builds a new session with its own DAO instances.
        return new DaoSession(a, b.a.a.a.d_2.Session, c);
    }
}
