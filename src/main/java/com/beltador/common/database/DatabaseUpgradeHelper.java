/*
 * Upgrades the schema to version 3 by adding what earlier versions lacked instead of rebuilding
 * everything. From version 1 it creates the draft table and then repairs the user table. From
 * version 2 it only repairs the user table. Any other pair of versions runs nothing beyond the log
 * line.
 */
package com.beltador.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DatabaseUpgradeHelper extends DatabaseOpenHelper {

     public DatabaseUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
          super(context, name, factory);
     }

     @Override
     public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
          Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to "
                  + newVersion + " by dropping all tables");
          //根据版本升级的不同来执行操作。
          if(oldVersion == 1 && newVersion == 3){    //第一个版本升级到第三个版本
               // Created with ifNotExists false, so this step expects a version 1 database to have
               // no draft table.
               DraftDao.createTable(db, false); //创建草稿表。
               boolean hasRealName = UserInfoDao.addColumnIfMissing(db, UserInfoDao.TABLENAME, "REAL_NAME", "TEXT");
               boolean hasRealAvatar = UserInfoDao.addColumnIfMissing(db, UserInfoDao.TABLENAME, "REAL_AVATAR", "INTEGER");
               // If either column could not be checked or added, the user table is dropped and
               // recreated empty, losing its rows, so that its schema matches version 3.
               if (!hasRealName || !hasRealAvatar) {
                    UserInfoDao.dropTable(db, false);
                    UserInfoDao.createTable(db, false);
               }
          } else if (oldVersion == 2 && newVersion == 3) { //第2个版本升级到第3个版本
               boolean hasRealName = UserInfoDao.addColumnIfMissing(db, UserInfoDao.TABLENAME, "REAL_NAME", "TEXT");
               boolean hasRealAvatar = UserInfoDao.addColumnIfMissing(db, UserInfoDao.TABLENAME, "REAL_AVATAR", "INTEGER");
               if (!hasRealName || !hasRealAvatar) {
                    UserInfoDao.dropTable(db, false);
                    UserInfoDao.createTable(db, false);
               }
          }
     }
}
