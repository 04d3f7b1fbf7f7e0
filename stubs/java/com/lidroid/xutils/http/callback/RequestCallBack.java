/*
 * Stand-in for xUtils (not served by any registry): the callback of a request, called on the main
 * looper.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {
    public abstract void onSuccess(ResponseInfo<T> response);

    public abstract void onFailure(HttpException error, String msg);
}
