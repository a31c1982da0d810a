/*
 * A static pass-through to UserProfile.read, giving the parser package an entry point with the
 * same result.
 */
package com.lannezo.investment.modules.login.parser;

import com.lannezo.investment.modules.login.model.UserProfile;

import org.json.JSONObject;

public class UserProfileParser {

    public static UserProfile fromJson(JSONObject data) {
        return UserProfile.read(data);
    }
}
