/*
 * Serializable description of a question's type with an id, a text label and a separate integer
 * type code, each set and read through plain accessors.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/** 试题类型类 **/
public class QuestionType implements Serializable {

	/** id **/
	private int id;
	/** text **/
	private String text;
	/** type **/
	private int type;

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public int getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Prints all three fields; id and type are independent ints, and the class keeps no rule
		// linking them.
		return "QuestionType [id=" + id + ", text=" + text + ", type=" + type + "]";
	}
}
