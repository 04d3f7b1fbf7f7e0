/*
 * Serializable description of one video: an int id, a title, a playback URL and a separate MP4
 * URL, a duration in seconds and a snapshot picture URL. Accessors use underscore names such as
 * getVideo_id, getVideo_url_mp4 and getPic_url while the fields are camelCase, so property names
 * derived from the accessors take the underscore form.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/** 视频类 **/
public class Video implements Serializable {

	/** 视频id **/
	private int videoId;
	/** 视频标题 **/
	private String title;
	/** 视频路径 **/
	private String videoUrl;
	/** 视频时长 **/
	private int seconds;
	/** mp4视频路径 **/
	private String videoUrlMp4;
	/** 视频截图 **/
	private String picUrl;

	/** getter setter **/
	public String getPic_url() {
		return picUrl;
	}

	/**
	 * seconds is an int duration; nothing here rejects negative values or converts it to other
	 * units.
	 */
	public int getSeconds() {
		return seconds;
	}

	public String getTitle() {
		return title;
	}

	public int getVideo_id() {
		return videoId;
	}

	public String getVideo_url() {
		return videoUrl;
	}

	public String getVideo_url_mp4() {
		return videoUrlMp4;
	}

	public void setPic_url(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVideo_id(int videoId) {
		this.videoId = videoId;
	}

	public void setVideo_url(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setVideo_url_mp4(String videoUrlMp4) {
		this.videoUrlMp4 = videoUrlMp4;
	}

	@Override
	public String toString() {
		// Prints every field, labelled with the underscore names the accessors use.
		return "Video [video_id=" + videoId + ", title=" + title + ", video_url=" + videoUrl + ", seconds=" + seconds
				+ ", video_url_mp4=" + videoUrlMp4 + ", pic_url=" + picUrl + "]";
	}

}
