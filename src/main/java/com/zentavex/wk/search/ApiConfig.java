/*
 * Holds the mutable static URL prefix used for query API calls.
 */
package com.zentavex.wk.search;

public class ApiConfig {
	/**
	 * <b>查询调用接口的URL前缀</b>
	 */
	public static String apiBaseUrl = "http://api3.quizsearch.example/api.php/";
}
