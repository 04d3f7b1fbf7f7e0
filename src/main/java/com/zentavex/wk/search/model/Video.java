/*
 * Serializable description of one video: its id, title, source file address, mp4 address, length
 * in seconds and cover picture address. The accessors use underscore names such as video_url_mp4,
 * so bean-based mappers read and write those keys rather than the camelCase field names.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * video类
 * 
 */
public class Video implements Serializable {
    private int videoId;//视频ID
    private String title;//视频标题
    /**
     * Two addresses are kept, the source file and an mp4 copy; choosing between them is left to
     * callers.
     */
    private String videoUrl;//源文件地址
    private int seconds;//时间(秒)
    private String videoUrlMp4;//视频mp4地址
    private String picUrl;//视频图片地址

    
	public String getPic_url() {
		return picUrl;
	}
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
		// Labels fields with the same underscore names the accessors use.
		return "Video [video_id=" + videoId + ", title=" + title
				+ ", video_url=" + videoUrl + ", seconds=" + seconds
				+ ", video_url_mp4=" + videoUrlMp4 + ", pic_url=" + picUrl + "]";
	}



}
