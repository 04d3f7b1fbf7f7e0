/*
 * Forwards the three phases of a search request to PicSearchActivity. The start shows the
 * searching state, a parsed response goes to onSearchResult, and an HTTP error shows the failure
 * view.
 */
package com.zentavex.wk.search.activity;

import com.zentavex.wk.search.listener.ResponseListener;
import com.zentavex.wk.search.model.ApiResult;
import com.zentavex.wk.search.model.QuestionDetail;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class PicSearchResponseCallback implements ResponseListener<ArrayList<QuestionDetail>> {
	final PicSearchActivity activity;
	PicSearchResponseCallback(PicSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		// The HttpException is not passed on, and showSearchFail receives null.
		activity.showSearchFail(null);
	}

	@Override
	public void onResponse(ApiResult<ArrayList<QuestionDetail>> response) {
		activity.onSearchResult(response);
	}

	@Override
	public void onStart(String url) {
		activity.showSearching();
	}
}
