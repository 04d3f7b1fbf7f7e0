/*
 * Callbacks that RequestSender fires: onStart before sending, onResponse with the parsed result,
 * and on failure onErrorResponse followed by onResponse.
 */
package com.zentavex.wk.search.listener;

import com.zentavex.wk.search.model.ApiResult;
import com.lidroid.xutils.exception.HttpException;

public interface ResponseListener<T> {

	void onErrorResponse(HttpException error);

	void onResponse(ApiResult<T> response);

	void onStart(String url);
}
