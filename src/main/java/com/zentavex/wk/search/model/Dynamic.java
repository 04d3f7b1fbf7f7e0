/*
 * Serializable counters for a question's views, favorites and praises, held by QuestionDetail,
 * with a toString that prints all three.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * Question - dynamic
 */
public class Dynamic implements Serializable {
    /**
     * All three counters start at 0; the explicit initializers match the int default.
     */
    private int views;//浏览数
    private int favorites=0;//收藏数
    private int praises=0;//赞同数量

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
        return "Dynamic [views=" + views + ", favorites=" + favorites + ", praises=" + praises + "]";
    }
}
