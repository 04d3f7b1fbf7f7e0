/*
 * Serializable set of three integer counters for views, favorites and praises, each set and read
 * independently with no checks against negative values.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/** 试题动态类 **/
public class Dynamic implements Serializable {

	/** 阅读数 **/
	private int views;
	/** 收藏数 **/
	private int favorites = 0;
	/** 点赞数 **/
	private int praises = 0;

	public int getFavorites() {
		return favorites;
	}

	public int getPraises() {
		return praises;
	}

	public int getViews() {
		return views;
	}

	public void setFavorites(int favorites) {
		this.favorites = favorites;
	}

	public void setPraises(int praises) {
		this.praises = praises;
	}

	public void setViews(int views) {
		this.views = views;
	}

	@Override
	public String toString() {
		// All three counters read 0 until set: views through Java's default and the other two
		// through their initialisers.
		return "Dynamic [views=" + views + ", favorites=" + favorites + ", praises=" + praises + "]";
	}
}
