/*
 * Subclasses fastjson's TypeReference so that the generic type ArrayList<QuestionDetail> stays
 * available at runtime for deserialization.
 */
package com.zentavex.wk.search.activity;

import com.alibaba.fastjson.TypeReference;
import com.zentavex.wk.search.model.QuestionDetail;

import java.util.ArrayList;

class QuestionListTypeReference extends TypeReference<ArrayList<QuestionDetail>> {
	final PicSearchActivity activity;
	QuestionListTypeReference(PicSearchActivity activity) {
		this.activity = activity;
	}
}
