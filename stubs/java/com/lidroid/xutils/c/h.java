/*
 * Stand-in for xUtils (not served by any registry): the answer of a request; field a holds the
 * body.
 */
package com.lidroid.xutils.c;

public class h<T> {
    public T a;

    public h(T body) {
        this.a = body;
    }
}
