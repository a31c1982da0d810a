/*
 * Saves and restores the withdrawal bank details between withdrawals. saveWithdrawInfo turns the
 * four fields into JSON with keys bank, card, name and address, and loadWithdrawInfo reads that
 * string back through parseWithdrawInfo. toJson and parseWithdrawInfo are the two halves of one
 * format, so a key renamed in one must be renamed in the other.
 */
package com.lannezo.investment.modules.me.model;

import com.beltador.common.store.PreferenceHelper;
import com.beltador.common.util.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Withdrawal account details, persisted as a single JSON string under the with_draw_info
 * preference key.
 */
public class BankCardInfo {

    public String bankName;
    public String cardNumber;
    public String accountName;
    public String bankAddress;

    /**
     * Returns null when nothing is saved or the saved text is not valid JSON.
     */
    public static BankCardInfo loadWithdrawInfo() {
        return parseWithdrawInfo(PreferenceHelper.getInstance().getString("with_draw_info", null));
    }

    /**
     * Null or empty input returns null. Malformed JSON returns null after printing the stack
     * trace. Missing keys become empty strings.
     */
    public static BankCardInfo parseWithdrawInfo(String withdrawInfo) {
        if (!TextUtil.isEmpty(withdrawInfo)) {
            // Kept null until parsing succeeds; the catch returns before it is used.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(withdrawInfo);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            BankCardInfo info = new BankCardInfo();
            // Each key is read with optString, so a key holding a JSON number such as 6222 comes
            // back as the string "6222".
            info.bankName = jsonObject.optString("bank");
            info.cardNumber = jsonObject.optString("card");
            info.accountName = jsonObject.optString("name");
            info.bankAddress = jsonObject.optString("address");
            return info;
        }
        return null;
    }

    /**
     * A null info is passed on as a null string.
     */
    public static void saveWithdrawInfo(BankCardInfo info) {
        PreferenceHelper.getInstance().putString("with_draw_info", toJson(info));
    }

    /**
     * Null info gives null. JSONObject.put with a null value removes the key, so a null field is
     * left out and reads back as an empty string.
     */
    public static String toJson(BankCardInfo info) {
        if (info == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bank", info.bankName);
            jsonObject.put("card", info.cardNumber);
            jsonObject.put("name", info.accountName);
            jsonObject.put("address", info.bankAddress);
        } catch (JSONException e) {
            // A JSONException is only printed; keys put before it stay in the output.
            e.printStackTrace();
        }

        // For example, bank "ABC" with the other three fields null is saved as {"bank":"ABC"}.
        return jsonObject.toString();
    }
}
