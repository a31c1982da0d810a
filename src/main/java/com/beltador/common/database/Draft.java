/*
 * Holds one row of the draft table: text content, a top flag, a date number and the owning
 * accountId. DraftDao fills it from cursors, sets its id after insert and attaches the session.
 */
package com.beltador.common.database;

public class Draft {
    /**
     * Null until the draft is inserted; DraftDao then sets it from the SQLite row id.
     */
    private Long id;
    private String content;
    private Boolean top;
    /**
     * Stored as INTEGER, and the per-account drafts query sorts on it, largest first.
     */
    private Long date;
    /**
     * Must be non-null when saved, since the column is NOT NULL and DraftDao binds it without a
     * check.
     */
    private String accountId; //登陆用户名下

    private transient DaoSession session;

    private transient DraftDao dao;

    public Draft() {
    }

    public Draft(Long id, String content, Boolean top, Long date, String accountId) {
        this.id = id;
        this.content = content;
        this.top = top;
        this.date = date;
        this.accountId = accountId;
    }

    public Long getId() {
        return id;
    }

    public void attach(DaoSession daoSession) {
        this.session = daoSession;
        this.dao = daoSession != null ? daoSession.getDraftDao() : null;
    }

    public void setTop(Boolean top) {
        this.top = top;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public Boolean getTop() {
        return top;
    }

    public Long getDate() {
        return date;
    }

    public String getAccountId() {
        return accountId;
    }
}
