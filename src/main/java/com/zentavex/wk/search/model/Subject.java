/*
 * A serializable holder for a question subject's numeric id and text, with getters, setters and a
 * toString that prints both fields.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * Question - subject
 */
public class Subject implements Serializable{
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
        return "Subject [id=" + id + ", text=" + text + "]";
    }

}
