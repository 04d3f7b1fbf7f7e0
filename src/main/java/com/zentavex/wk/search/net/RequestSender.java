/*
 * Sends form POST requests with xutils. The full overload notifies the listener, puts the stored
 * token into the body map, turns body and file entries into parameters, adds device headers and
 * sends the request asynchronously. ResponseCallback parses the reply and hands it to the
 * listener. The two shorter overloads delegate with no files and needToken set to false.
 */
package com.zentavex.wk.search.net;

import android.content.Context;

import com.zentavex.wk.search.listener.ResponseListener;
import com.zentavex.wk.search.common.AppConstants;
import com.zentavex.wk.search.common.BaseApplication;
import com.zentavex.wk.search.util.CommonUtils;
import com.zentavex.wk.search.util.ContentUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tools.log.MyLog;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

public class RequestSender {

	/**
	 * Adds the common device headers sent with every request.
	 */
	private static void addCommonHeaders(RequestParams params, Context context){
		// The values come from CommonUtils and ContentUtils, and the display sizes are sent as
		// decimal strings.
		params.addHeader("sourcedevice", "android");
		params.addHeader("softversion", CommonUtils.getVersion(context));
		params.addHeader("resolution", CommonUtils.getDisplays(context));
		params.addHeader("imei", CommonUtils.getIMEI(context));
		params.addHeader("systemversion", CommonUtils.getSysVersion());
		params.addHeader("device", CommonUtils.getMobilType());
        params.addHeader("apptype", CommonUtils.getAppType(context));
		params.addHeader("displaywidth",ContentUtils.getDisplayWidth(context) +"");
		params.addHeader("displayheight",ContentUtils.getDisplayHeight(context) +"");

	}
	
	public static <T> String sendRequest(Context context,String url, ResponseListener<T> listener, Type responseType, Map<String,String> bodys){
		return sendRequest(context,url, listener, responseType, bodys,null);
	}
	
	public static <T> String sendRequest(Context context,String url, ResponseListener<T> listener, Type responseType, Map<String,String> bodys, Map<String,File> files){
		return sendRequest(context,url, listener, responseType, bodys,files,false);
	}
	
	/**
	 * send a POST request, the token is always added to the body parameters
	 */
	public static <T> String sendRequest(Context context,String url, ResponseListener<T> listener, Type responseType, Map<String,String> bodys, Map<String,File> files, boolean needToken){
		// Fires synchronously on the calling thread, before any parameter is built.
		listener.onStart(url);
		// Only happens when a body map is given. The token goes into the caller's own map and
		// overwrites any existing "token" entry. It is read from BaseApplication.getToken, so ""
		// is sent when no token was ever stored.
		if(bodys != null) {
			bodys.put(AppConstants.tokenKey, BaseApplication.getApplication().getToken().getToken());
		}
		RequestParams defaultParams = new RequestParams();
        if(bodys!=null){
            for(Map.Entry<String,String> entry : bodys.entrySet()){
                // Null values are sent as a single space.
                defaultParams.addBodyParameter(entry.getKey(), entry.getValue() != null?entry.getValue() : " ");
            }
        }
        // Only the keys are logged, so no parameter values, the token included, reach the log.
        MyLog.debug("----params url=" + url+"  params="+(bodys != null ? bodys.keySet() : null));
        if(files != null) {
            for(Map.Entry<String,File> entry : files.entrySet()){
                // File entries are added as file parameters and sent along with the body fields.
                defaultParams.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        
        addCommonHeaders(defaultParams, context);
        // A new HttpUtils is made for each call, with both timeouts set to 120000 ms.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configTimeout(AppConstants.timeoutMillis);
        httpUtils.configSoTimeout(AppConstants.timeoutMillis);
		// Returns immediately, and the reply arrives later through ResponseCallback; the return
		// value is just the url that was passed in.
		httpUtils.send(HttpRequest.HttpMethod.POST, url, defaultParams, new ResponseCallback(responseType,url,listener,context));
        return url;
	}
}
