/*
 * Maps UserInfo objects to rows of the user table and also provides the schema helpers used during
 * upgrades. createTable and dropTable issue the table DDL, and addColumnIfMissing inspects a
 * table's live columns and alters the table in place. The other methods are the hooks greenDAO's
 * AbstractDao calls to bind an entity into a statement, read it back from a cursor and find its
 * key; the Object overloads cast to the typed versions.
 */
package com.beltador.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

// 表名为user的数据库表操作类，使用第三方封装的SQLite数据库
public class UserInfoDao extends de.greenrobot.dao.AbstractDao<Object, Object> {
    public static final String TABLENAME = "user";

    //初始化DAO对数据库操作的时候调用
    public UserInfoDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class, because UserInfo objects need no session link.
        super(config, daoSession);
    }

    /*ifNotExists
         true:create table if not exists ''
         false:create table ''
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With false, the statement fails when the table exists, so the upgrade path drops the
        // table first.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'USER_ID' TEXT PRIMARY KEY NOT NULL ," +
                "'NICKNAME' TEXT," +
                "'REAL_NAME' TEXT," +
                "'AVATAR' TEXT," +
                "'SEX' INTEGER," +
                "'REAL_AVATAR' INTEGER);");
    }

    /**
     * ifExists
     * true: drop table if exists ''
     * false: drop table ''
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping discards every row; with ifExists false, the statement fails when there is no
        // such table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }


    /**
     * Checks via raw query whether a table contains a specific column and adds the column if it is missing.
     * @param db        used for query.
     * @param tableName the table to query against.
     * @param column    the column to check.
     * @param colType   the sql column type, e.g. "TEXT", "INT", etc.
     * @return true if the column exists or was added, false otherwise.
     */
    public static boolean addColumnIfMissing(SQLiteDatabase db,
                                             String tableName,
                                             String column,
                                             String colType) {
        // Starts true and is cleared on each failure path: a null db, a null cursor, or any
        // exception from the query or the ALTER.
        boolean success = true;

        if (db != null) {
            // Column names come from the query's result set even when the table has no rows, so
            // limit 1 reads at most one row just to get them. A missing table makes rawQuery
            // throw, and the catch turns that into false.
            try {
                // 查询一行以读取表的列名
                Cursor cursor = db.rawQuery("SELECT * from " + tableName + " limit 1 ",
                        null);
                if (cursor != null) {
                    // Check if the desired column exists
                    boolean columnExists = false;
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // The match ignores case, so asking for REAL_NAME matches an existing
                        // real_name column.
                        if (column.equalsIgnoreCase(cursor.getColumnName(i))) {
                            columnExists = true;
                            break;
                        }
                    }
                    // add in the column if it isn't already.
                    if (!columnExists) {
                        // Desired column does not exist in table, alter it.
                        db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + column + " "
                                + colType);
                    }
                    cursor.close();
                } else {
                    success = false;
                }
            } catch (Exception ex) {
                // The exception is printed and swallowed, so callers see only false.
                success = false;
                ex.printStackTrace();
            }
        } else {
            success = false;
        }
        // Example: for a version 2 user table lacking REAL_AVATAR, the column is added and true is
        // returned; for a table that cannot be queried, false is returned.
        return success;
    }

    @Override
    public Object getKey(Object entity) {
        return keyOf((UserInfo) entity);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return entityKey((UserInfo) entity, rowId);
    }

    //读取该条数据的主键值，这里是：USER_ID
    public String readKey(Cursor cursor, int offset) {
        // USER_ID is read at offset 0 without an isNull check because the column is NOT NULL.
        return cursor.getString(offset + 0);
    }

    //获取实体的主键
    public String keyOf(UserInfo entity) {
        return entity != null ? entity.getUserId() : null;
    }

    //插入后返回实体的主键，这里是userId
    protected String entityKey(UserInfo entity, long rowId) {
        // The text key is supplied by the caller, so the SQLite rowId is ignored.
        return entity.getUserId();
    }

    //绑定实体的值到SQLite语句
    protected void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Cleared so that null fields write NULL instead of keeping the previous entity's
        // bindings.
        stmt.clearBindings();
        //绑定数据库表字段的值：
        stmt.bindString(1, entity.getUserId());

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(3, realName);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(5, sex);
        }

        Boolean realAvatar = entity.getRealAvatar();
        if (realAvatar != null) {
            // The Boolean is stored as 1 or 0, and readEntity maps any nonzero value back to true.
            stmt.bindLong(6, realAvatar ? 1 : 0);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (UserInfo) entity);
    }

    //从Cursor读取实体信息
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so NULL becomes a null field rather
        // than a default number.
        UserInfo entity = new UserInfo(
                cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
                //getShort() != 0则类型转换为Boolean
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        UserInfo to = (UserInfo) entity;
        // Copies into the existing instance, so callers holding it see the freshly read values.
        UserInfo from = readEntity(cursor, offset);
        to.setUserId(from.getUserId());
        to.setNickname(from.getNickname());
        to.setRealName(from.getRealName());
        to.setAvatar(from.getAvatar());
        to.setSex(from.getSex());
        to.setRealAvatar(from.getRealAvatar());
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public UserInfo load(Object key) {
        return (UserInfo) super.load(key);
    }
}
