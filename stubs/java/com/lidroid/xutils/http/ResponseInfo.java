/*
 * Stand-in for xUtils (not served by any registry): the answer of a request; field result holds
 * the body.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public T result;

    public ResponseInfo(T body) {
        this.result = body;
    }
}
