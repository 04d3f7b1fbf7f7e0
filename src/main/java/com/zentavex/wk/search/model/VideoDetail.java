/*
 * Bundles the parts of one video detail response into a single Serializable bean: authority,
 * dynamic, grade, subject and knowledge objects, user-related data, the video itself and its
 * price, each held by reference with a plain getter and setter. Public setters and a no-argument
 * constructor let a bean-based converter, such as the fastjson call in JsonParser, fill it from
 * JSON. Java serialization of an instance succeeds only if every non-null field object is itself
 * Serializable.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

/**
 * 视频详情接口
 */
public class VideoDetail implements Serializable {
    private Authority authority;
    private Dynamic dynamic;
    private Grade grade;
    private Subject subject;
    private UserRelated userRelated;
    private Video video;
    private VideoPrice videoPrice;
    private Knowledge knowledge;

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
        return "VideoDetail [userRelated=" + userRelated + ", dynamic="
                + dynamic + ", grade=" + grade + ", subject=" + subject
                + ", video=" + video + ", knowledge=" + knowledge + "]";
    }


}
