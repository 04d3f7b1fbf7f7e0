/*
 * Serializable per-user state: a favourite-time string and two int flags for favourite and praise,
 * both starting at 0.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/**
 * The suppression covers the whole class, silencing IDE warnings about members that have no direct
 * callers.
 */
@SuppressWarnings("UnusedDeclaration")
/** 用户收藏等类 **/
public class UserRelated implements Serializable {

	/** 收藏时间 **/
	private String favoriteTime;
	/** 是否收藏 **/
	private int isFavorite = 0;
	/** 是否点赞 **/
	private int isPraise = 0;

	/** getter setter **/
	public String getFavorite_time() {
		return favoriteTime;
	}

	/**
	 * Returns the flag as stored; the class does not restrict it to 0 or 1.
	 */
	public int getIs_favorite() {
		return isFavorite;
	}

	public int getIs_praise() {
		return isPraise;
	}

	public void setFavorite_time(String favoriteTime) {
		this.favoriteTime = favoriteTime;
	}

	public void setIs_favorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	public void setIs_praise(int isPraise) {
		this.isPraise = isPraise;
	}

	@Override
	public String toString() {
		return "UserRelated [favorite_time=" + favoriteTime + ", is_favorite=" + isFavorite + ", is_praise=" + isPraise
				+ "]";
	}
}
