/*
 * Maps the server's expert JSON in two ways. read builds a new UserProfile from six keys, exposed
 * through getters; fillFromJson writes a wider set of keys onto an existing AccountInfo. JSON keys
 * differ from the field names: for example, expertId fills accountId, and anonymousHead fills the
 * photo URL.
 */
package com.lannezo.investment.modules.login.model;

import com.beltador.common.database.AccountInfo;

import org.json.JSONObject;

/**
 * The expert's profile as the server sends it (login and /app/expert).
 */
public class UserProfile {
    String accountId;
    String name;
    String organization;
    String anonymous;
    String photoUrl;
    Integer sex;

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getOrganization() {
        return organization;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Integer getSex() {
        return sex;
    }

    public static UserProfile read(JSONObject data) {
        UserProfile profile = new UserProfile();
        // optString gives an empty string for a missing key, not null.
        profile.accountId = data.optString("expertId");
        profile.name = data.optString("realName");
        profile.organization = data.optString("company");
        profile.anonymous = data.optString("anonymous");
        profile.photoUrl = data.optString("anonymousHead");
        // optInt gives 0 for a missing or non-numeric sex, so the Integer is never null after
        // read; ActPersonInfo shows 0 with the woman avatar.
        profile.sex = data.optInt("sex");
        return profile;
    }

    /**
     * Copies the profile fields the server sent onto a cached account; a null account or data
     * changes nothing.
     */
    public static void fillFromJson(AccountInfo info, JSONObject data) {
        if (null == info || null == data) {
            return;
        }
        info.setName(data.optString("realName"));
        info.setOrganization(data.optString("company"));
        info.setPosition(data.optString("post"));
        info.setEmail(data.optString("email"));
        info.setAnonymous(data.optString("anonymous"));
        info.setPhotoUrl(data.optString("anonymousHead"));
        info.setCity(data.optString("city"));
        info.setSex(data.optInt("sex"));
        // Balance defaults to 0 when absent. Unlike read, this also copies post, email, city and
        // balance, but not expertId.
        info.setBalance(data.optDouble("balance", 0));
    }
}
