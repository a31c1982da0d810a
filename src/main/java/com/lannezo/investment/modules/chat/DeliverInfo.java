/*
 * Holds a delivery's id, status, product, voucher and chat members, parsed from JSON text such as
 * a chat group's description. parse returns null for empty or malformed text. fromJson fills every
 * field through opt readers, so a missing key does not throw. getMyRole finds the current user
 * among the members by token and maps the role string to a MemberRole.
 */
package com.lannezo.investment.modules.chat;

import android.text.TextUtils;

import com.lannezo.investment.abs.App;
import com.lannezo.investment.absproject.DeliverProduct;
import com.lannezo.investment.absproject.ProductParser;
import com.lannezo.investment.modules.chat.bean.ChatMember;
import com.lannezo.investment.modules.chat.bean.MemberRole;
import com.lannezo.investment.modules.reward.bean.RewardRecord;
import com.beltador.common.util.TextUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliverInfo {
    public String deliverId;
    public RewardRecord voucher;
    public DeliverProduct product; // 投递的产品
    public String status; // 投递状态
    public List<ChatMember> members;

    /**
     * Returns null for empty text, and for text that is not a JSON object after printing the parse
     * error.
     */
    public static DeliverInfo parse(String text) {
        if (TextUtil.isEmpty(text)) {
            return null;
        }
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return fromJson(json);
    }

    public static DeliverInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        DeliverInfo info = new DeliverInfo();

        // optString falls back to an empty string, so deliverId and status are never null here.
        info.deliverId = json.optString("deliverId");
        info.status = json.optString("status");
        // The nested parts come from optJSONObject and optJSONArray, which yield null for missing
        // or mistyped keys.
        info.product = DeliverProduct.parse(json.optJSONObject("product"));
        info.voucher = RewardRecord.parse(json.optJSONObject("vc"));
        info.members = ChatMember.parseList(json.optJSONArray("members"));

        return info;
    }

    /**
     * Returns null in three cases: members is null, no member id equals the token, or the role
     * string matches none of COUNSELOR, MANAGER and INVESTOR. Example: a member whose id is the
     * token and whose role equals INVESTOR's value yields INVESTOR.
     */
    public MemberRole getMyRole() {
        if(members!=null){
            String myRole = null;
            for(int i=0;i<members.size();i++){
                ChatMember chatMember = members.get(i);
                // Members are matched by id against the app token; the first match wins.
                if(chatMember.id.equals(App.getInstance().getToken())){
                    myRole = chatMember.role;
                    break;
                }
            }
            // TextUtils.isEmpty covers both the no-match case and an empty role string.
            if(!TextUtils.isEmpty(myRole)){
                if(myRole.equals(MemberRole.COUNSELOR.getValue())){
                    return MemberRole.COUNSELOR;
                }else if(myRole.equals(MemberRole.MANAGER.getValue())){
                    return MemberRole.MANAGER;
                }else if(myRole.equals(MemberRole.INVESTOR.getValue())){
                    return MemberRole.INVESTOR;
                }
            }
        }
        return null;
    }
}
