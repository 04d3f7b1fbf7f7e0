/*
 * Serializable question category carrying an id, display text and a separate int type code, with a
 * toString for logging.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * questionType
 *
 */
public class QuestionType implements Serializable {
    private int id;
    private String text;
    /**
     * Kept apart from id; the two are independent ints, and setting one does not touch the other.
     */
    private int type;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "QuestionType [id=" + id + ", text=" + text + ", type=" + type + "]";
    }
}
