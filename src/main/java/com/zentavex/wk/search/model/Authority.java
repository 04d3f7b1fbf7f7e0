/*
 * Serializable holder for one int status of a question, with a toString for logging.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * Question - authority
 */
public class Authority implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "Authority{" +
                "status=" + status +
                '}';
    }
}
