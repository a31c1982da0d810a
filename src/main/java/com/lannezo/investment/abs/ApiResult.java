/*
 * Turns raw response text into a success flag, an error code, a message and the payload object.
 * parse expects a JSON array whose first element is an object with errcode and errmsg.
 */
package com.lannezo.investment.abs;

import com.beltador.common.util.TextUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult
{
    public boolean success;// true 成功，false 失败
    public String  errorCode;// errcode
    public String  errorMessage;// errmsg
    public JSONObject data;

    public ApiResult()
    {
        // Starting with empty strings means callers never get null for the code or message on
        // failure paths; success defaults to false and data to null.
        this.errorCode = "";
        this.errorMessage = "";
    }

    public static ApiResult parse(String response)
    {
        ApiResult result = new ApiResult();
        // Null or empty text gives a failure with a fixed connection message; code stays "" and
        // data stays null.
        if (TextUtil.isEmpty(response))
        {
            result.success = false;
            result.errorMessage = "连接失败！";
            return result;
        }
        JSONArray jArray = null;
        try
        {
            // A JSON object or any non-array text throws here and becomes the fixed data-error
            // message.
            jArray = new JSONArray(response);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            result.success = false;
            result.errorMessage = "数据出错！";
            return result;
        }
        // An empty array, or a first element that is not an object, gives null here.
        JSONObject jResult = jArray.optJSONObject(0);
        if (jResult == null)
        {
            result.success = false;
            result.errorMessage = "数据出错！";
        }
        else
        {
            String errorCode = jResult.optString("errcode");
            // For example, [{"errcode":"0","errmsg":""}] gives success true. A missing errcode
            // reads as "" and counts as failure.
            result.success = errorCode.equals("0");
            result.errorCode = errorCode;
            result.errorMessage = jResult.optString("errmsg");
            // data holds the whole first object, including errcode and errmsg.
            result.data = jResult;
        }
        return result;
    }
}
