package com.beltador.common.database;

public class UserInfoDao$Properties {
    /**
     * Ordinals 0 to 5 follow the createTable column order. realAvatar is a Boolean property over
     * an INTEGER column, converted in bindValues and readEntity.
     */
    public final static b.a.a.g userId = new b.a.a.g(0, String.class, "userId", true, "USER_ID");
    public final static b.a.a.g nickname = new b.a.a.g(1, String.class, "nickname", false, "NICKNAME");
    public final static b.a.a.g realName = new b.a.a.g(2, String.class, "realName", false, "REAL_NAME");
    public final static b.a.a.g avatar = new b.a.a.g(3, String.class, "avatar", false, "AVATAR");
    public final static b.a.a.g sex = new b.a.a.g(4, Integer.class, "sex", false, "SEX");
    public final static b.a.a.g realAvatar = new b.a.a.g(5, Boolean.class, "realAvatar", false, "REAL_AVATAR");
}
