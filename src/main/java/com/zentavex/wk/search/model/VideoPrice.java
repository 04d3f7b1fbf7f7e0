/*
 * Holds the price record of one video: its id, the price and coin amounts kept as strings, and an
 * int modification time that stays 0 when never set. It is Serializable, and toString prints all
 * four fields.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * 视频价格实体类
 */
public class VideoPrice implements Serializable {
    private String v_id;
    private String prices;
    private String coins;
    private int modify_time;

    public String getCoins() {
        return coins;
    }

    public int getModify_time() {
        return modify_time;
    }

    public String getPrices() {
        return prices;
    }

    public String getV_id() {
        return v_id;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setModify_time(int modify_time) {
        this.modify_time = modify_time;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    @Override
    public String toString() {
        return "VideoPrice{" +
                "v_id='" + v_id + '\'' +
                ", prices='" + prices + '\'' +
                ", coins='" + coins + '\'' +
                ", modify_time=" + modify_time +
                '}';
    }


}
