package com.lannezo.investment.modules.me.model;

import com.beltador.common.store.PreferenceHelper;
import com.beltador.common.util.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Withdrawal account details, persisted as a single JSON string under the with_draw_info
 * preference key.
 */
public class WithdrawInfo {

    public String bank;
    public String card;
    public String name;
    public String address;

    /**
     * Returns null when nothing is saved or the saved text is not valid JSON.
     */
    public static WithdrawInfo loadWithdrawInfo() {
        return parseWithdrawInfo(PreferenceHelper.getInstance().getString2("with_draw_info", null));
    }

    /**
     * Null or empty input returns null. Malformed JSON returns null after printing the stack
     * trace. Missing keys become empty strings.
     */
    public static WithdrawInfo parseWithdrawInfo(String withdrawInfo) {
        if (!TextUtil.isEmpty(withdrawInfo)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(withdrawInfo);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            WithdrawInfo info = new WithdrawInfo();
            info.bank = jsonObject.optString("bank");
            info.card = jsonObject.optString("card");
            info.name = jsonObject.optString("name");
            info.address = jsonObject.optString("address");
            return info;
        }
        return null;
    }

    /**
     * A null info is passed on as a null string.
     */
    public static void saveWithdrawInfo(WithdrawInfo info) {
        PreferenceHelper.getInstance().putString2("with_draw_info", toJson(info));
    }

    /**
     * Null info gives null. JSONObject.put with a null value removes the key, so a null field is
     * left out and reads back as an empty string.
     */
    public static String toJson(WithdrawInfo info) {
        if (info == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bank", info.bank);
            jsonObject.put("card", info.card);
            jsonObject.put("name", info.name);
            jsonObject.put("address", info.address);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
