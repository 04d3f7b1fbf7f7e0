/*
 * Stand-in for xUtils (not served by any registry): the HTTP methods.
 */
package com.lidroid.xutils.c.b;

public enum d {
    GET, POST
}
