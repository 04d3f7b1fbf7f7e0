/*
 * Unwraps the server's JSON envelope into an ApiResult. It reads the code and message from the top
 * level, then takes the object under resultKey. That object's "lists" value (together with total),
 * or the whole object when there is no lists key, is passed to fastjson for conversion to the
 * requested type.
 */
package com.zentavex.wk.search.util;

import com.zentavex.wk.search.common.AppConstants;
import com.zentavex.wk.search.model.ApiResult;
import com.tools.log.MyLog;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    /**
     * Uses the type held by JsonTypeReference, Object, so the data is parsed untyped.
     */
    public static <T> ApiResult<T> parseJson(String jsonStr) {
        return parseJson(jsonStr, new JsonTypeReference().getType());
    }

    public static <T> ApiResult<T> parseJson(String jsonStr, Type type) {
        ApiResult<T> result = new ApiResult<T>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optInt gives 0 and optString an empty string when the key is absent, so a missing
            // code reads as 0, not 200.
            result.setCode(jsonObject.optInt(AppConstants.errorNoKey));
            result.setMsg(jsonObject.optString(AppConstants.errorMsgKey));
            // getJSONObject throws when resultKey is missing or is not an object; the catch then
            // returns the result with code and msg set but no data.
            jsonObject = jsonObject.getJSONObject(AppConstants.resultKey);
            String resultData = null;
            // A list response such as {"total":5,"lists":[...]} sets total to 5 and parses only
            // the array text; total stays unset otherwise.
            if (jsonObject.has("lists")) {
                int total = jsonObject.optInt(AppConstants.totalKey);
                result.setTotal(total);
                resultData = jsonObject.getString("lists");
            } else {
                resultData = jsonObject.toString();
            }
            if (resultData != null && resultData.length() > 0) {
                T data = com.alibaba.fastjson.JSONObject.parseObject(resultData,
                        type);
                result.setData(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MyLog.debugObject("jdoe", e.toString());
        }

        return result;
    }


}
