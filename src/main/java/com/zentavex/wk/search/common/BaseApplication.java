/*
 * Process-wide state for the app. onCreate publishes the instance, creates the activity list and
 * the question list, and opens the private "system_setting" preferences that the getters read.
 * getToken builds a Token from those preferences on its first call and caches it, and
 * RequestSender reads that token into request bodies. Every other member depends on onCreate
 * having run first.
 */
package com.zentavex.wk.search.common;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.zentavex.wk.search.model.QuestionDetail;
import com.zentavex.wk.search.model.Token;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {
    /**
     * Null until onCreate runs, so getApplication returns null before then.
     */
    private static BaseApplication instance;
    /**
     * BaseActivity.onCreate adds to this list and BaseActivity.onDestroy removes from it.
     */
    public List<Activity> activities;
    public SharedPreferences preferences;
    private ArrayList<QuestionDetail> mQuestionDetailArrayList;

    // token
    private Token token;

    public static BaseApplication getApplication() {
        return instance;
    }

    /**
     * 添加Activity
     *
     * @param at
     */
    public void addActivity(Activity at) {
        activities.add(at);
    }
    
    public List<Activity> getActivities(){
    	return activities;
    }

    public ArrayList<QuestionDetail> getQuestionDetailArrayList(){
        return mQuestionDetailArrayList;
    }

    /**
     * When a key is missing these getters fall back to false, 0, -1 or "".
     */
    public boolean getShareBooleanValues(String skey){
    	return preferences.getBoolean(skey, false);
    }


    public float getShareFloatValues(String skey){
    	return preferences.getFloat(skey, 0);
    }
    
	public int getShareIntValues(String skey) {
		return preferences.getInt(skey, -1);
	}
	
	public String getShareValues(String skey) {
		return preferences.getString(skey, "");
	}

    /**
     * 获取token对象，从文件中读取
     * @return Token
     */
    public Token getToken(){
        // Built only on the first call, so later preference writes are not seen by the cached
        // token. The two times are read as floats and cast to long, and keys that were never saved
        // give "" and 0.
        if(token == null){
            token = new Token();
            token.setToken(getShareValues(AppConstants.tokenKey));
            token.setOver_time((long) getShareFloatValues(AppConstants.overTimeKey));
            token.setRefresh_token(getShareValues(AppConstants.refreshTokenKey));
            token.setRefresh_time((long) getShareFloatValues(AppConstants.refreshTimeKey));
        }
        return token;
    }

	@Override
	public void onCreate() {
        super.onCreate();
        instance = this;
        activities = new LinkedList<Activity>();
        mQuestionDetailArrayList = new ArrayList<>();
        preferences = this.getApplicationContext().getSharedPreferences("system_setting", MODE_PRIVATE);
    }

    public void setQuestionDetailArrayList(ArrayList<QuestionDetail> questionDetailArrayList){
        // Replaces the shared reference; anyone still holding the old list keeps that list.
        mQuestionDetailArrayList = questionDetailArrayList;
    }


    /**
     * Writes booleans only; commit runs synchronously and returns whether the write reached
     * storage.
     */
    public boolean setShareValues(String skey, boolean svalue){
    	SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(skey, svalue);
		return editor.commit();
    }
	
}
