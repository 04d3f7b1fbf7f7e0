/*
 * Serializable choice for a multiple-choice question: a string id for the option's letter and the
 * option text, with a toString for logging.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * 选项类 id //选项中文ABCDE text 选项内容
 *
 */
public class Option implements Serializable {
    /**
     * A String rather than an int, so it can hold a letter label.
     */
    private String id;
    private String text;

    public String getId() {
        return id;
    }
    public String getText() {
        return text;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setText(String text) {
        this.text = text;
    }
    @Override
    public String toString() {
        return "Option [id=" + id + ", text=" + text + "]";
    }
}
