/*
 * Column descriptors for the user table, indexed 0 to 5 in the same order as UserInfoDao's cursor
 * offsets, with userId as the only key.
 */
package com.beltador.common.database;

public class UserInfoDao$Properties {
    public final static de.greenrobot.dao.Property userId = new de.greenrobot.dao.Property(0, String.class, "userId", true, "USER_ID");
    public final static de.greenrobot.dao.Property nickname = new de.greenrobot.dao.Property(1, String.class, "nickname", false, "NICKNAME");
    /**
     * REAL_NAME and REAL_AVATAR are the two columns the upgrade to version 3 adds to older user
     * tables.
     */
    public final static de.greenrobot.dao.Property realName = new de.greenrobot.dao.Property(2, String.class, "realName", false, "REAL_NAME");
    public final static de.greenrobot.dao.Property avatar = new de.greenrobot.dao.Property(3, String.class, "avatar", false, "AVATAR");
    public final static de.greenrobot.dao.Property sex = new de.greenrobot.dao.Property(4, Integer.class, "sex", false, "SEX");
    public final static de.greenrobot.dao.Property realAvatar = new de.greenrobot.dao.Property(5, Boolean.class, "realAvatar", false, "REAL_AVATAR");
}
