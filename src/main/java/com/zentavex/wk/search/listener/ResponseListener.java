package com.zentavex.wk.search.listener;

import com.zentavex.wk.search.model.ApiResult;
import com.lidroid.xutils.b.b;

/**
 * On failure, onErrorResponse is called first and onResponse second.
 */
public interface ResponseListener<T> {

	void onErrorResponse(b error);

	void onResponse(ApiResult<T> response);

	void onStart(String url);
}
