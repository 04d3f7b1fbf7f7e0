/*
 * Serializable record of a question's source: an integer id plus title and type strings, each read
 * and written through plain accessors that do no validation.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/**
 * 试题来源类
 */
public class Bank implements Serializable {

    /** 来源ID **/
    private int id;
    /** 来源title **/
    private String title;
    /** 来源type **/
    private String type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Formats all three fields inside brackets; a null title or type prints as the word null.
        return "Bank [id=" + id + ", title=" + title + ", type=" + type + "]";
    }
}
