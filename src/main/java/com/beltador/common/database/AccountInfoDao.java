/*
 * Maps AccountInfo objects to rows of the account table for greenDAO. createTable defines the
 * schema, bindValues writes an entity into an insert or update statement, readEntity builds one
 * from a cursor row, and attachEntity gives loaded entities the session they need for lazy drafts.
 * The base class AbstractDao drives these hooks through the Object overloads, which cast and
 * forward to the typed versions. The table, the Properties indexes, the 1-based bind positions and
 * the 0-based cursor offsets all follow one column order, so a new column must be added in each of
 * them.
 */
package com.beltador.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

// 表名为account的数据库表操作类，使用第三方封装的SQLite数据库
public class AccountInfoDao extends de.greenrobot.dao.AbstractDao<Object, Object> {
    public static final String TABLENAME = "account";

    /**
     * Set once in the constructor so attachEntity can hand it to each loaded entity.
     */
    private DaoSession session;

    //初始化DAO对数据库操作的时候调用
    public AccountInfoDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /*ifNotExists
         true: create table .. if not exists
         false:create table ..
         */
    public static void createTable(final SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if the table already exists.
        // DatabaseOpenHelper.onCreate uses false on a freshly created database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key is TEXT, so SQLite does not assign it; every row needs an accountId supplied by
        // the caller.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'ACCOUNT_ID' TEXT PRIMARY KEY NOT NULL ," +
                "'NAME' TEXT," +
                "'ORGANIZATION' TEXT," +
                "'POSITION' TEXT," +
                "'EMAIL' TEXT," +
                "'PHONE' TEXT," +
                "'ANONYMOUS' TEXT," +
                "'PHOTO_URL' TEXT," +
                "'CITY' TEXT," +
                "'SEX' INTEGER," +
                "'BALANCE' REAL" +
                ");");
    }

    @Override
    public Object getKey(Object entity) {
        return keyOf((AccountInfo) entity);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return entityKey((AccountInfo) entity, rowId);
    }

    //读取该条数据的主键值，这里是：ACCOUNT_ID
    public String readKey(Cursor cursor, int offset) {
        // The key column sits at offset 0 of the row, matching Properties index 0.
        return cursor.getString(offset + 0);
    }

    //插入后返回实体的主键，这里是accountId
    protected String entityKey(AccountInfo entity, long rowId) {
        // The key is a caller-supplied string, so the SQLite rowId is ignored and the entity's own
        // accountId is returned.
        return entity.getAccountId();
    }

    //绑定实体的值到SQLite语句
    protected void bindValues(SQLiteStatement stmt, AccountInfo entity) {
        // The statement is reused, and a null field skips its bind. Clearing first makes such a
        // slot write NULL instead of the previous entity's value.
        stmt.clearBindings();

        // Bound without a null check because the column is NOT NULL and Android's bindString
        // rejects null with an IllegalArgumentException, so accountId must be set before an insert
        // or update.
        stmt.bindString(1, entity.getAccountId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String organization = entity.getOrganization();
        if (organization != null) {
            stmt.bindString(3, organization);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(4, position);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String anonymous = entity.getAnonymous();
        if (anonymous != null) {
            stmt.bindString(7, anonymous);
        }

        String photoUrl = entity.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(8, photoUrl);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }

        Integer sex = entity.getSex();
        if (sex != null) {
            // The Integer widens to long for binding and is stored in the INTEGER column.
            stmt.bindLong(10, sex);
        }

        Double balance = entity.getBalance();
        if (balance != null) {
            stmt.bindDouble(11, balance);
        }

    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (AccountInfo) entity);
    }

    protected void attachEntity(AccountInfo entity) {
        // The base class hook runs first, and then the session link is set so getDrafts can query.
        super.attachEntity(entity);
        entity.attach(session);
    }

    public String keyOf(AccountInfo entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getAccountId() : null;
    }

    //从Cursor读取实体信息
    public AccountInfo readEntity(Cursor cursor, int offset) {
        // Offsets are relative, so the same method works when the account columns follow other
        // columns in a row. Each nullable column is checked with isNull first, so NULL stays null
        // instead of becoming a number or empty value.
        AccountInfo entity = new AccountInfo(
                cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10)
        );
        return entity;
    }

    @Override
    protected void attachEntity(Object entity) {
        attachEntity((AccountInfo) entity);
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        AccountInfo to = (AccountInfo) entity;
        // Reads into a temporary instance and copies each field, so the target object keeps its
        // identity, its session link and any cached draft list.
        AccountInfo from = readEntity(cursor, offset);
        to.setAccountId(from.getAccountId());
        to.setName(from.getName());
        to.setOrganization(from.getOrganization());
        to.setPosition(from.getPosition());
        to.setEmail(from.getEmail());
        to.setPhone(from.getPhone());
        to.setAnonymous(from.getAnonymous());
        to.setPhotoUrl(from.getPhotoUrl());
        to.setCity(from.getCity());
        to.setSex(from.getSex());
        to.setBalance(from.getBalance());
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on these entities.
        return true;
    }

    @Override
    public AccountInfo load(Object key) {
        // Casts the base class result to AccountInfo; the key passed in is an accountId string.
        return (AccountInfo) super.load(key);
    }
}
