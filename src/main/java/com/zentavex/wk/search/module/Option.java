/*
 * Serializable answer option pairing a String id with its text; the id is a String, unlike most
 * ids in this package.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/** 试题选项类 **/
public class Option implements Serializable {

	/** 选项id **/
	private String id;
	/** 选项text **/
	private String text;

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		// A null id or text prints as the word null.
		return "Option [id=" + id + ", text=" + text + "]";
	}
}
