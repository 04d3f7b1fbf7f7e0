/*
 * Serializable price details for a question: the retail price and the reward coins as strings, and
 * an int edit time.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * Question - questionprice
 */
public class QuestionPrice implements Serializable {
    private String prices;//个人零售价
    private String coins;//积分奖励
    private int modifyTime;//编辑时间

    public String getCoins() {
        return coins;
    }

    /**
     * The accessors use the name modify_time while the field is modifyTime, so bean mappers see
     * the key modify_time.
     */
    public int getModify_time() {
        return modifyTime;
    }

    public String getPrices() {
        return prices;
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
}
