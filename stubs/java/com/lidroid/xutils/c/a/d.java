/*
 * Stand-in for xUtils (not served by any registry): the callback of a request, called on the main
 * looper.
 */
package com.lidroid.xutils.c.a;

import com.lidroid.xutils.b.b;
import com.lidroid.xutils.c.h;

public abstract class d<T> {
    public abstract void onSuccess(h<T> response);

    public abstract void onFailure(b error, String msg);
}
