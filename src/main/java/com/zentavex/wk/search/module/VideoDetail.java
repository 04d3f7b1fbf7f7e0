/*
 * Serializable aggregate for a video's detail view, combining the Video itself with per-user
 * flags, counters, grade, subject, knowledge point, authority and price. It reuses the same
 * component classes as QuestionDetail, which holds a VideoDetail of its own. The getters and
 * setters pass references straight through, with no copying and no null handling.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

import com.zentavex.wk.search.model.Subject;

/**
 * The suppression covers the whole class, silencing IDE warnings about members that have no direct
 * callers.
 */
@SuppressWarnings("UnusedDeclaration")
/** 视频详情类 **/
public class VideoDetail implements Serializable {

	/** 用户相关信息 **/
	private UserRelated userRelated;
	/** 视频动态参数 **/
	private Dynamic dynamic;
	/** 年级 **/
	private Grade grade;
	/** 科目 **/
	private Subject subject;
	/** 试题视频 **/
	private Video video;
	/** 知识点 **/
	private Knowledge knowledge;
	/** 权限信息 **/
	private Authority authority;
	/** 视频价格 **/
	private VideoPrice videoPrice;

	public Authority getAuthority() {
		return authority;
	}

	public Dynamic getDynamic() {
		return dynamic;
	}

	public Grade getGrade() {
		return grade;
	}

	public Knowledge getKnowledge() {
		return knowledge;
	}

	public Subject getSubject() {
		return subject;
	}

	public UserRelated getUserRelated() {
		return userRelated;
	}

	/**
	 * Returns null until setVideo is called; no default Video is created.
	 */
	public Video getVideo() {
		return video;
	}

	public VideoPrice getVideoPrice() {
		return videoPrice;
	}

	public void setAuthority(Authority authority) {
		this.authority = authority;
	}

	public void setDynamic(Dynamic dynamic) {
		this.dynamic = dynamic;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public void setKnowledge(Knowledge knowledge) {
		this.knowledge = knowledge;
	}

	public void setSubject(Subject subject) {
		this.subject = subject;
	}

	public void setUserRelated(UserRelated userRelated) {
		this.userRelated = userRelated;
	}

	public void setVideo(Video video) {
		this.video = video;
	}

	public void setVideoPrice(VideoPrice videoPrice) {
		this.videoPrice = videoPrice;
	}

	@Override
	public String toString() {
		// Leaves out authority and videoPrice; the other six parts print through their own
		// toString, and a null part shows as null.
		return "VideoDetail [userRelated=" + userRelated + ", dynamic=" + dynamic + ", grade=" + grade + ", subject="
				+ subject + ", video=" + video + ", knowledge=" + knowledge + "]";
	}

}
