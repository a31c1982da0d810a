/*
 * Picks a random first name from a male or female list stored as JSON arrays in the assets
 * male.txt and female.txt. One lazily created instance keeps both parsed lists after their first
 * successful load.
 */
package com.lannezo.investment.data;

import android.content.Context;
import android.text.TextUtils;

import com.beltador.common.util.FileUtil;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class NameGenerator {

    private static NameGenerator instance;
    private JSONArray maleNames;
    private JSONArray femaleNames;

    public static NameGenerator getInstance() {
        if (null == instance) {
            instance = new NameGenerator();
        }
        return instance;
    }

    /**
     * Returns null for empty content or content that fails to parse as a JSON array.
     */
    private JSONArray parseArray(String content) {
        JSONArray array = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                array = new JSONArray(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    public String pickRandomName(Context context, boolean male) {
        // Both lists load on the first call whatever the gender asked for, and a list that stays
        // null is read again on the next call.
        if (null == maleNames) {
            String content = FileUtil.readAssetAsString(context, "male.txt");
            maleNames = parseArray(content);
        }
        if (null == femaleNames) {
            String content = FileUtil.readAssetAsString(context, "female.txt");
            femaleNames = parseArray(content);
        }
        JSONArray array = male ? maleNames : femaleNames;
        int len = array.length();
        Random random = new Random();
        // nextInt gives an index from 0 to len minus 1, so a list of 50 names yields positions 0
        // through 49.
        int pos = random.nextInt(len);
        return array.optString(pos);
    }
}
