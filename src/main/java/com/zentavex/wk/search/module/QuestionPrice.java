/*
 * Serializable price entry for a question, holding prices and coins as strings plus an int
 * modification time.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/** 试题价格类 **/
public class QuestionPrice implements Serializable {

	/** 价格数据 **/
	private String prices;
	/** coins数据 **/
	private String coins;
	/** 修改时间 **/
	private int modifyTime;

	public String getCoins() {
		return coins;
	}

	/**
	 * The accessor is named getModify_time while the field is modifyTime, so bean-style property
	 * lookups see modify_time.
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
