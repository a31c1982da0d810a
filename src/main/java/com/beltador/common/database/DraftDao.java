/*
 * Maps Draft objects to rows of the draft table. Unlike the other two tables, its key is an
 * INTEGER row id that SQLite assigns, so inserts write it back into the entity. It also serves the
 * account-to-drafts relation: AccountInfo.getDrafts calls _queryAccountInfo_Drafts, which reuses
 * one prepared query per DAO. Cursor offsets are 0-based and bind positions 1-based, and both
 * follow the column order.
 */
package com.beltador.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class DraftDao extends de.greenrobot.dao.AbstractDao<Object, Object> {

    public static final String TABLENAME = "draft";

    /**
     * Built on first use and then reused; creation is guarded by this DAO's lock.
     */
    private de.greenrobot.dao.query.Query accountQuery;
    private DaoSession session;

    public DraftDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * ifNotExists
     * true: create table .. if not exists
     * false:create table ..
     */
    public static void createTable(final SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // '_id' INTEGER PRIMARY KEY makes it the SQLite row id, so an insert with id left unbound
        // gets a new value.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'_id' INTEGER PRIMARY KEY ," +
                "'CONTENT' TEXT," +
                "'TOP' INTEGER," +
                "'DATE' INTEGER," +
                "'ACCOUNT_ID' TEXT NOT NULL );");
    }

    //查询到该条实体数据在该表的主键是Long类型，进行处理
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    //在新插入一个实体后设置并返回该实体主键(Long)
    protected Long setKeyAfterInsert(Draft entity, long rowId) {
        // Writes the row id back so the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Object getKey(Object entity) {
        return keyOf((Draft) entity);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return setKeyAfterInsert((Draft) entity, rowId);
    }

    /**
     * 查询某账号下的全部草稿，按日期倒序排列。
     */
    public List _queryAccountInfo_Drafts(String accountId) {
        // The query is built lazily under the DAO lock, so only one thread creates the shared
        // query.
        synchronized (this) {
            if (accountQuery == null) {
                de.greenrobot.dao.query.QueryBuilder queryBuilder = queryBuilder();
                // Null is a placeholder; the real accountId is set on each call as parameter 0.
                queryBuilder.where(DraftDao$Properties.accountId.eq(null));
                // Sorts by the DATE column, largest value first.
                queryBuilder.orderRaw("DATE DESC");
                accountQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter does not change what another thread's call binds.
        de.greenrobot.dao.query.Query query = accountQuery.forCurrentThread();
        query.setParameter(0, accountId);
        // Loads every matching row into a list; an account with no drafts yields an empty list.
        return query.list();
    }

    //绑定实体的值到SQLite语句
    protected void bindValues(SQLiteStatement stmt, Draft entity) {
        // Cleared so that fields left null write NULL instead of values from the previous bind.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Left unbound when id is null, so SQLite assigns the row id on insert.
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        Boolean top = entity.getTop();
        if (top != null) {
            // The Boolean is stored as 1 or 0 in an INTEGER column, and readEntity maps any
            // nonzero value back to true.
            stmt.bindLong(3, top ? 1 : 0);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date);
        }
        // Bound without a null check: the column is NOT NULL, and bindString rejects null.
        stmt.bindString(5, entity.getAccountId());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Draft) entity);
    }

    protected void attachEntity(Draft entity) {
        super.attachEntity(entity);
        entity.attach(session);
    }

    public Long keyOf(Draft entity) {
        return entity != null ? entity.getId() : null;
    }

    public Draft readEntity(Cursor cursor, int offset) {
        Draft entity = new Draft(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0,
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
                cursor.getString(offset + 4)
        );
        return entity;
    }

    @Override
    protected void attachEntity(Object entity) {
        attachEntity((Draft) entity);
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        Draft to = (Draft) entity;
        // Copies field by field, so the caller's instance keeps its identity and session link.
        Draft from = readEntity(cursor, offset);
        to.setId(from.getId());
        to.setContent(from.getContent());
        to.setTop(from.getTop());
        to.setDate(from.getDate());
        to.setAccountId(from.getAccountId());
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Draft load(Object key) {
        return (Draft) super.load(key);
    }
}
