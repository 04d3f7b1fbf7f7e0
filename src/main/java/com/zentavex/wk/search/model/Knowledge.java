/*
 * Serializable node of a knowledge-point tree. Each node carries its id, its parent id in pid, its
 * depth level, a has-child flag, and counts of its videos, questions and sub-points. It may hold
 * its own children in child, so a whole subtree can nest inside one object.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;
import java.util.List;

/**
 * knowledge
 */
public class Knowledge implements Serializable {
    // 知识点id
    private int id;
    // 知识点文字
    private String text;
    // 知识点描述
    private String desc;
    // 第几层级
    private int level;
    // 上级知识点id
    private int pid;
    /**
     * 是否有下级子类别： 1有子类别,0无子类别.
     */
    private int hasChild;

    /**图片**/
    private String image;

    /**视频数量**/
    private int videoNum;
    /**题目数量**/
    private int questionNum;
    /**知识点数量**/
    private int knowledgeNum;

    // 下级知识点
    private List<Knowledge> child;

    /**
     * Each child is itself a Knowledge, so the list nests recursively; the field stays null until
     * setChild is called.
     */
    public List<Knowledge> getChild() {
        return child;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Several accessors use underscore names such as has_child, video_num and question_num, while
     * the fields are camelCase. Bean-based JSON mappers take property names from accessors, so
     * renaming these accessors changes the keys that are read and written.
     */
    public int getHas_child() {
        return hasChild;
    }

    public int getId() {
        return id;
    }
    public String getImage() {
        return image;
    }
    public int getKnowledge_num() {
        return knowledgeNum;
    }
    public int getLevel() {
        return level;
    }
    public int getPid() {
        return pid;
    }
    public int getQuestion_num() {
        return questionNum;
    }
    public String getText() {
        return text;
    }
    public int getVideo_num() {
        return videoNum;
    }
    public void setChild(List<Knowledge> child) {
        this.child = child;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setHas_child(int hasChild) {
        this.hasChild = hasChild;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public void setKnowledge_num(int knowledgeNum) {
        this.knowledgeNum = knowledgeNum;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public void setPid(int pid) {
        this.pid = pid;
    }
    public void setQuestion_num(int questionNum) {
        this.questionNum = questionNum;
    }
    public void setText(String text) {
        this.text = text;
    }
    public void setVideo_num(int videoNum) {
        this.videoNum = videoNum;
    }

    @Override
    public String toString() {
        // Prints child only as an empty placeholder, so logging a node never walks its subtree.
        return "Knowledge [id=" + id + ", text=" + text + ", desc=" + desc + ", level=" + level + ", pid=" + pid + ", has_child=" + hasChild + ", image=" + image + ", video_num=" + videoNum + ", question_num=" + questionNum + ", knowledge_num=" + knowledgeNum + ", child=]";
    }


}
