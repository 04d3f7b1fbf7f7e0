/*
 * Serializable price entry for a video: prices and coins as strings, an int modification time and
 * the video id vId as a string, read and written through underscore-named accessors such as
 * getModify_time and getV_id.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/** 视频价格类  **/
public class VideoPrice  implements Serializable {
    
    /** 价格数据 **/
    private  String prices;
    /** coins数据 **/
    private String coins;
    /** 修改时间 **/
    private int  modifyTime;
    /** 视频ID **/
    private  String vId;

    public String getCoins() {
        return coins;
    }

    public int getModify_time() {
        return modifyTime;
    }

    public String getPrices() {
        return prices;
    }

    /**
     * The id is a String here while Video stores its id as an int, so matching the two takes a
     * conversion.
     */
    public String getV_id() {
        return vId;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setModify_time(int modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public void setV_id(String vId) {
        this.vId = vId;
    }

    @Override public String toString() {
        // Wraps the three string fields in single quotes and leaves modify_time bare, so a null
        // string prints as 'null'.
        return "VideoPrice{" + "v_id='" + vId + '\'' + ", prices='" + prices + '\'' + ", coins='" + coins + '\''
            + ", modify_time=" + modifyTime + '}';
    }
}
