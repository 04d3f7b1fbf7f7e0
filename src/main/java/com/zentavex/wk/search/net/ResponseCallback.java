/*
 * xutils string callback that turns a raw reply into an ApiResult for a ResponseListener. On
 * success it parses the body, using the given type when there is one. On failure it reports the
 * exception and then a synthetic result. RequestSender creates one for each request.
 */
package com.zentavex.wk.search.net;

import android.content.Context;

import com.zentavex.wk.search.activity.R;
import com.zentavex.wk.search.listener.ResponseListener;
import com.zentavex.wk.search.model.ApiResult;
import com.zentavex.wk.search.util.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tools.log.MyLog;

import java.lang.reflect.Type;

final class ResponseCallback extends RequestCallBack<String> {
    final Type responseType;
    final String requestUrl;
    final ResponseListener listener;
    final Context context;

    ResponseCallback(Type responseType, String requestUrl, ResponseListener listener, Context context){
        this.responseType = responseType;
        this.requestUrl = requestUrl;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    	MyLog.debug("----onResponse error ="+msg);
        // A failure makes two calls: first the raw exception, then an ApiResult with code 500 and
        // the net_error string, whose isSuccess is false.
        listener.onErrorResponse(error);
        // 请求出错，返回结果。
        ApiResult ret = new ApiResult<>();
        ret.setCode(500);
        ret.setMsg(context.getResources().getString(R.string.net_error));
        listener.onResponse(ret);
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
    	ApiResult apiResult;
    	// With no type given, the body is parsed without a target type for data.
    	if(responseType == null){
    		apiResult = JsonParser.parseJson(response.result);
    	}else{
    		apiResult = JsonParser.parseJson(response.result, responseType);
    	}
    	MyLog.debug("----onResponse url="+requestUrl);
        MyLog.debug("----onResponse ="+response.result);
        // The parsed result is passed on whatever its code, so listeners must check isSuccess
        // themselves.
        listener.onResponse(apiResult);
    }
}
