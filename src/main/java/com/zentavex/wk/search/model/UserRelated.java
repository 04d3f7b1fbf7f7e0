/*
 * Serializable per-user state for a question, held by QuestionDetail: int flags for favorite and
 * praise, and the favorite time kept as a string.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * UserRelated
 *
 */
public class UserRelated implements Serializable {
    /**
     * Ints rather than booleans, both defaulting to 0.
     */
    private int isFavorite=0;//收藏
    private int isPraise=0;//赞
    private String favoriteTime;
      
    /**
     * The underscore accessor names give bean mappers the keys is_favorite, is_praise and
     * favorite_time.
     */
    public String getFavorite_time() {
		return favoriteTime;
	}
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
        return "UserRelated [favorite_time=" + favoriteTime + ", is_favorite=" + isFavorite + ", is_praise=" + isPraise + "]";
    }
}
