/*
 * Holds preference keys, response field names, the network timeout and the app download address as
 * mutable public statics, read across the app by classes such as BaseApplication and
 * RequestSender.
 */
package com.zentavex.wk.search.common;

public class AppConstants {
	public static String firstLoginKey = "isFirstLogin"; // 是否是第一次登录
	/**
	 * RequestSender also uses this key as the name of the body parameter that carries the stored
	 * token.
	 */
	public static String tokenKey = "token";
    public static String overTimeKey = "over_time";
    public static String refreshTokenKey = "refresh_token";
    public static String refreshTimeKey = "refresh_time";
    /**
     * Milliseconds; RequestSender applies it as both the connect and the socket timeout, so each
     * one is 120 seconds.
     */
    public static int timeoutMillis = 120000;
    public static String isFirstKey = "isFirst";
    public static String errorNoKey = "error_no";
    public static String errorMsgKey = "error_msg";
    public static String resultKey = "result";
    public static String totalKey = "total";
    public static String gradeKey = "grade";
    public static String subjectKey = "subject";
    public static String apkUrl = "http://www.vendor.example/data/app.apk";
}
