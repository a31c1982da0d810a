/*
 * Opens the app database at the schema version from DaoMaster and creates all three tables when
 * the database is new. It is abstract because it leaves onUpgrade to a subclass.
 */
package com.beltador.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DatabaseOpenHelper extends SQLiteOpenHelper { //数据库打开帮助类，创建数据库时建立所有表
    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // Passing false is fine here because onCreate runs only when the database is first
        // created.
        DaoMaster.createAllTables(db, false);
    }
}
