/*
 * Serializable bean for a question bank with an id, a title and a type, attached to
 * QuestionDetail; toString prints all three fields for logging.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * Question - bank
 */
public class Bank implements Serializable {
    private int id;
    private String title;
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
        return "Bank [id=" + id + ", title=" + title + ", type=" + type + "]";
    }
    
    
}
