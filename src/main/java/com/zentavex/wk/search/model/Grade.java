/*
 * Serializable id and text pair for a grade level, used by QuestionDetail. It can be built empty
 * and filled through setters, or built directly with the two-argument constructor.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * Question - grade
 */
public class Grade implements Serializable{
    private int id;
    private String text;

    /**
     * Kept alongside the two-argument constructor so an instance can still be created empty and
     * filled field by field.
     */
    public Grade(){

    }

    public Grade(int id, String text){
        this.id = id;
        this.text = text;
    }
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
        return "Grade [id=" + id + ", text=" + text + "]";
    }

}
