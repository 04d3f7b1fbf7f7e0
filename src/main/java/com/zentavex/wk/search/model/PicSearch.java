/*
 * Record of one photo search: the recognized picture content, where the picture is saved, when it
 * was taken, and the questions that came back. Its id comes from BaseEntity through get_id and
 * set_id.
 */
package com.zentavex.wk.search.model;

import com.zentavex.wk.search.common.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 图片搜索
 *
 */
public class PicSearch extends BaseEntity implements Serializable {
	//图片内容
	private String picContent;
	//图片的保存路径
	private String picPath;
	//拍照图片的时间
	private long picTime;
	/**
	 * The returned questions as QuestionDetail objects; null until setSearchResult is called.
	 */
	private List<QuestionDetail> searchResult;

	public String getPicContent() {
		return picContent;
	}

	public String getPicPath() {
		return picPath;
	}

	public long getPicTime() {
		return picTime;
	}

	public List<QuestionDetail> getSearchResult() {
		return searchResult;
	}

	public void setPicContent(String picContent) {
		this.picContent = picContent;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setPicTime(long picTime) {
		this.picTime = picTime;
	}

	public void setSearchResult(List<QuestionDetail> searchResult) {
		this.searchResult = searchResult;
	}

	
}
