/*
 * Serializable pair of an integer grade id and its text label, which can be built empty and filled
 * through setters or filled in one step.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/** 试题年级类 **/
public class Grade implements Serializable {
	/** id **/
	private int id;
	/** text **/
	private String text;

	/**
	 * Leaves id at 0 and text null until the setters run.
	 */
	public Grade() {
		super();
	}

	/**
	 * Sets both fields at once, storing text as given, null included.
	 */
	public Grade(int id, String text) {
		this.id = id;
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return "Grade [id=" + id + ", text=" + text + "]";
	}
}
