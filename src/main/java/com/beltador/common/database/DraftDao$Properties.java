package com.beltador.common.database;

public class DraftDao$Properties {
    /**
     * id maps to the "_id" rowid column and is the only property flagged as key.
     */
    public final static b.a.a.g id = new b.a.a.g(0, Long.class, "id", true, "_id");
    public final static b.a.a.g content = new b.a.a.g(1, String.class, "content", false, "CONTENT");
    public final static b.a.a.g top = new b.a.a.g(2, Boolean.class, "top", false, "TOP");
    public final static b.a.a.g date = new b.a.a.g(3, Long.class, "date", false, "DATE");
    public final static b.a.a.g accountId = new b.a.a.g(4, String.class, "accountId", false, "ACCOUNT_ID");
}
