/*
 * Holds one row of the user table: nickname, real name, avatar, sex and a real-avatar flag under a
 * userId key. Unlike the other two entities it has no session link, so loading it sets nothing
 * beyond its fields.
 */
package com.beltador.common.database;

public class UserInfo { // user表对应的实体，userId作为主键
    private String userId;
    private String nickname;
    private String realName;
    private String avatar;
    private  Integer sex;
    /**
     * Stored as INTEGER 1 or 0; null leaves the column NULL.
     */
    private Boolean realAvatar;

    public UserInfo() {
    }

    /**
     * Sets only the key. Every other field stays null and would be written as NULL if the object
     * were saved as is.
     */
    public UserInfo(String userId) {
        this.userId = userId;
    }

    public UserInfo(String userId, String nickname, String realName, String avatar, Integer sex, Boolean realAvatar) {
        this.userId = userId;
        this.nickname = nickname;
        this.realName = realName;
        this.avatar = avatar;
        this.sex = sex;
        this.realAvatar = realAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setRealAvatar(Boolean realAvatar) {
        this.realAvatar = realAvatar;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getSex() {
        return sex;
    }

    public Boolean getRealAvatar() {
        return realAvatar;
    }

}
