/*
 * Serializable holder for an access token and a refresh token, each paired with a long time value,
 * over_time and refresh_time, read and written through underscore-named accessors.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/** token类 **/
public class Token implements Serializable {

    /** token **/
    private String token = "";
    /** over_time **/
    private long overTime;
    /** refresh_token **/
    private String refreshToken = "";
    /** refresh_time **/
    private long refreshTime;

    /**
     * Both time values are raw longs; nothing here compares them with the clock or converts units.
     */
    public long getOver_time() {
        return overTime;
    }

    public long getRefresh_time() {
        return refreshTime;
    }

    public String getRefresh_token() {
        return refreshToken;
    }

    /**
     * token and refreshToken start as empty strings, so their getters return "" rather than null
     * until a setter stores something else.
     */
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
        return "Token [token=" + token + ", over_time=" + overTime + ", refresh_token=" + refreshToken
            + ", refresh_time=" + refreshTime + "]";
    }

}
