// Stand-in server endpoints of the account: registration, SMS codes, login and the expert profile.
package com.lannezo.stubserver;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * A user record (table users, keyed by expertId, which is also the app's token): expertId,
 * mobile, realName, company, post, email, anonymous, anonymousHead (an upload's URL), city, sex, balance.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer server) {
        // errcode E10001: the phone is registered (the app then asks for a code); 0: it is not.
        server.on("mobileForUser", call -> {
            if (null != findByMobile(call.store, call.param("mobile"))) {
                throw new StubServer.ApiError("E10001", "手机号已注册");
            }
            return null;
        });
        server.on("sendValidationCode", call -> {
            String code = String.valueOf(100000 + Math.abs(call.param("mobile").hashCode() + call.store.newId().hashCode()) % 900000);
            call.store.table("smsCodes").put(call.param("mobile"), new JSONObject().put("code", code));
            return new JSONObject().put("result", true);
        });
        server.on("register", call -> {
            checkCode(call);
            if (null != findByMobile(call.store, call.param("mobile"))) {
                throw new StubServer.ApiError("E10001", "手机号已注册");
            }
            call.store.table("smsCodes").remove(call.param("mobile"));
            String id = call.store.newId();
            JSONObject user = new JSONObject().put("expertId", id).put("mobile", call.param("mobile"))
                    .put("realName", call.param("realName")).put("company", call.param("company"))
                    .put("post", call.param("post")).put("email", call.param("email"))
                    .put("card", call.param("card")).put("note", call.param("note"))
                    .put("anonymous", "").put("anonymousHead", "").put("city", "").put("sex", 1).put("balance", 0);
            call.store.table("users").put(id, user);
            return new JSONObject().put("expertId", id);
        });
        server.on("login", call -> {
            JSONObject user = findByMobile(call.store, call.param("mobile"));
            if (null == user) {
                throw new StubServer.ApiError("E10002", "您还未注册，请注册！");
            }
            checkCode(call);
            call.store.table("smsCodes").remove(call.param("mobile"));
            return copy(user);
        });
        server.on("expert", call -> copy(call.user()));
        server.on("expertUpdate", call -> {
            JSONObject user = call.user();
            for (String key : new String[]{"realName", "anonymous", "city", "company", "post", "email", "anonymousHead"}) {
                if (call.params.containsKey(key)) {
                    user.put(key, "anonymousHead".equals(key) ? UploadApi.url(call.store, call.param(key)) : call.param(key));
                }
            }
            user.put("sex", call.intParam("sex", user.optInt("sex")));
            return copy(user);
        });
    }

    static JSONObject findByMobile(Store store, String mobile) {
        for (JSONObject user : store.table("users").values()) {
            if (user.optString("mobile").equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private static void checkCode(StubServer.Call call) throws StubServer.ApiError {
        JSONObject sent = call.store.table("smsCodes").get(call.param("mobile"));
        if (null == sent || !sent.optString("code").equals(call.param("code"))) {
            throw new StubServer.ApiError("E10003", "验证码错误");
        }
    }

    static JSONObject copy(JSONObject record) throws Exception {
        JSONObject out = new JSONObject();
        for (Iterator<String> keys = record.keys(); keys.hasNext(); ) {
            String key = keys.next();
            out.put(key, record.get(key));
        }
        return out;
    }
}
