/*
 * Serializable login credential: the access token, the expiry time, the refresh token and the
 * refresh time. BaseApplication.getToken fills it from preferences under the over_time,
 * refresh_token and refresh_time keys, which match the underscore accessor names here.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * token
 *
 */
public class Token implements Serializable {
	/**
	 * Both strings start as "", so their getters return null only if a null is set explicitly.
	 */
	private String token="";//返回用户信息
    private long overTime;//时间戳：过期时间
    private String refreshToken="";
    private long refreshTime;//时间戳：刷新时间
    
	public long getOver_time() {
		return overTime;
	}
	public long getRefresh_time() {
		return refreshTime;
	}
	public String getRefresh_token() {
		return refreshToken;
	}
	public String getToken() {
		return token;
	}
	public void setOver_time(long overTime) {
		this.overTime = overTime;
	}
	public void setRefresh_time(long refreshTime) {
		this.refreshTime = refreshTime;
	}
	public void setRefresh_token(String refreshToken) {
		this.refreshToken = refreshToken;
	}
	public void setToken(String token) {
		this.token = token;
	}
	@Override
	public String toString() {
		return "Token [token=" + token + ", over_time=" + overTime
				+ ", refresh_token=" + refreshToken + ", refresh_time="
				+ refreshTime + "]";
	}
    
}
