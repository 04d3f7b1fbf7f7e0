/*
 * String constants for request parameter names and a default field list; unrelated to the xutils
 * RequestParams class that RequestSender imports.
 */
package com.zentavex.wk.search.net;

public class RequestParams {
    public static String picKey = "pic";
    public static String fieldsKey = "fields";
    public static String numKey = "num";
    /**
     * Comma-separated; videoDetail.video names a nested field by its path.
     */
    public static String defaultFields="id,content,options,answer,analyze,videoDetail.video";
}
