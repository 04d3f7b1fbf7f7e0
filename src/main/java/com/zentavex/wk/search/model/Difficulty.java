/*
 * Serializable id and text pair that names a question's difficulty level. It is held by
 * QuestionDetail and has a toString for logging.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * Question - difficulty
 */
public class Difficulty implements Serializable {
    private int id;
    private String text;
    public int getId() {
        return id;
    }
    public String getText() {
        return text;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setText(String text) {
        this.text = text;
    }
    @Override
    public String toString() {
        return "Difficulty [id=" + id + ", text=" + text + "]";
    }
}
