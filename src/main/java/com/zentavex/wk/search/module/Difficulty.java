/*
 * Serializable pair of an integer id and a text label for a question's difficulty, with plain
 * accessors and a bracketed toString.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/** 试题难度类 **/
public class Difficulty implements Serializable {

	/** 难度id **/
	private int id;
	/** 难度text **/
	private String text;

	/** getter setter **/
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
		// A null text prints as the word null.
		return "Difficulty [id=" + id + ", text=" + text + "]";
	}
}
