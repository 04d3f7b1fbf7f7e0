/*
 * Serializable record of one picture search: it extends BaseEntity and adds a content string, the
 * picture file name, a long time value and the list of QuestionDetail results found for that
 * picture.
 */
package com.zentavex.wk.search.module;

import com.zentavex.wk.search.common.BaseEntity;

import java.io.Serializable;
import java.util.List;

/** 拍照搜索浏览记录类 **/
public class PictureRecord extends BaseEntity implements Serializable {

	/** 内容 **/
	private String picContent;
	/** 图片文件名 **/
	private String picPath;
	/** 图片存时间 **/
	private long picTime;
	/** 此图的搜索结果试题列表 **/
	private List<QuestionDetail> searchResult;

	public String getPicContent() {
		return picContent;
	}

	public String getPicPath() {
		return picPath;
	}

	/**
	 * picTime is a raw long; the class applies no unit or conversion to it.
	 */
	public long getPicTime() {
		return picTime;
	}

	/**
	 * Returns the stored list reference, which is null until setSearchResult is called.
	 */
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
