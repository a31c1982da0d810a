package com.beltador.common.database;

public class AccountInfoDao$Properties {
    /**
     * The first argument follows the column order in createTable and the offsets in readEntity.
     * The last argument must equal the column name used there. The boolean is true only for
     * accountId, the primary key column.
     */
    public final static b.a.a.g accountId = new b.a.a.g(0, String.class, "accountId", true, "ACCOUNT_ID");
    public final static b.a.a.g name = new b.a.a.g(1, String.class, "name", false, "NAME");
    public final static b.a.a.g organization = new b.a.a.g(2, String.class, "organization", false, "ORGANIZATION");
    public final static b.a.a.g position = new b.a.a.g(3, String.class, "position", false, "POSITION");
    public final static b.a.a.g email = new b.a.a.g(4, String.class, "email", false, "EMAIL");
    public final static b.a.a.g phone = new b.a.a.g(5, String.class, "phone", false, "PHONE");
    public final static b.a.a.g anonymous = new b.a.a.g(6, String.class, "anonymous", false, "ANONYMOUS");
    public final static b.a.a.g photoUrl = new b.a.a.g(7, String.class, "photoUrl", false, "PHOTO_URL");
    public final static b.a.a.g city = new b.a.a.g(8, String.class, "city", false, "CITY");
    public final static b.a.a.g sex = new b.a.a.g(9, Integer.class, "sex", false, "SEX");
    public final static b.a.a.g balance = new b.a.a.g(10, Double.class, "balance", false, "BALANCE");
}
