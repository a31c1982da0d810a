/*
 * Describes each column of the account table for greenDAO queries: its index in a cursor row, its
 * Java type, the entity field name, whether it is the primary key, and the column name. The
 * indexes 0 to 10 must match the offsets in AccountInfoDao.readEntity and, plus one, the bind
 * positions in bindValues.
 */
package com.beltador.common.database;

public class AccountInfoDao$Properties {
    /**
     * The only property flagged as primary key; its column is TEXT, so keys are strings, not
     * SQLite row ids.
     */
    public final static de.greenrobot.dao.Property accountId = new de.greenrobot.dao.Property(0, String.class, "accountId", true, "ACCOUNT_ID");
    public final static de.greenrobot.dao.Property name = new de.greenrobot.dao.Property(1, String.class, "name", false, "NAME");
    public final static de.greenrobot.dao.Property organization = new de.greenrobot.dao.Property(2, String.class, "organization", false, "ORGANIZATION");
    public final static de.greenrobot.dao.Property position = new de.greenrobot.dao.Property(3, String.class, "position", false, "POSITION");
    public final static de.greenrobot.dao.Property email = new de.greenrobot.dao.Property(4, String.class, "email", false, "EMAIL");
    public final static de.greenrobot.dao.Property phone = new de.greenrobot.dao.Property(5, String.class, "phone", false, "PHONE");
    public final static de.greenrobot.dao.Property anonymous = new de.greenrobot.dao.Property(6, String.class, "anonymous", false, "ANONYMOUS");
    public final static de.greenrobot.dao.Property photoUrl = new de.greenrobot.dao.Property(7, String.class, "photoUrl", false, "PHOTO_URL");
    public final static de.greenrobot.dao.Property city = new de.greenrobot.dao.Property(8, String.class, "city", false, "CITY");
    public final static de.greenrobot.dao.Property sex = new de.greenrobot.dao.Property(9, Integer.class, "sex", false, "SEX");
    public final static de.greenrobot.dao.Property balance = new de.greenrobot.dao.Property(10, Double.class, "balance", false, "BALANCE");
}
