/*
 * Column descriptors for the draft table. Indexes 0 to 4 match DraftDao's cursor offsets, and id
 * maps to the _id column, the only key.
 */
package com.beltador.common.database;

public class DraftDao$Properties {
    public final static de.greenrobot.dao.Property id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
    public final static de.greenrobot.dao.Property content = new de.greenrobot.dao.Property(1, String.class, "content", false, "CONTENT");
    public final static de.greenrobot.dao.Property top = new de.greenrobot.dao.Property(2, Boolean.class, "top", false, "TOP");
    public final static de.greenrobot.dao.Property date = new de.greenrobot.dao.Property(3, Long.class, "date", false, "DATE");
    /**
     * DraftDao's per-account query is built on this property with a placeholder value.
     */
    public final static de.greenrobot.dao.Property accountId = new de.greenrobot.dao.Property(4, String.class, "accountId", false, "ACCOUNT_ID");
}
