/*
 * Serializable node of a knowledge-point tree: each node holds its id, text, description, level,
 * parent id pid, an image string, counts of videos, questions and knowledge items, and its
 * sub-nodes in the child list. The accessors for multi-word fields use underscore names such as
 * getHas_child and getVideo_num while the fields are camelCase, so property names derived from the
 * accessors take the underscore form.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;
import java.util.List;

/** 试题知识点类 **/
public class Knowledge implements Serializable {

	private int id;
	private String text;
	private String desc;
	private int level;
	private int pid;
	private int hasChild;
	private String image;
	private int videoNum;
	private int questionNum;
	private int knowledgeNum;
	/**
	 * Stays null until setChild is called; getChild hands back the stored list itself, so changes
	 * made through it change this node's children.
	 */
	private List<Knowledge> child;

	public List<Knowledge> getChild() {
		return child;
	}

	/** getter **/
	public String getDesc() {
		return desc;
	}

	/**
	 * Returns hasChild as stored; nothing here ties it to whether the child list is null or empty.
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

	/** setter **/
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
		// Prints every scalar field, but the child entry is a bare label with no value, so nested
		// nodes never appear in the output.
		return "Knowledge [id=" + id + ", text=" + text + ", desc=" + desc + ", level=" + level + ", pid=" + pid
				+ ", has_child=" + hasChild + ", image=" + image + ", video_num=" + videoNum + ", question_num="
				+ questionNum + ", knowledge_num=" + knowledgeNum + ", child=" + "]";
	}
}
