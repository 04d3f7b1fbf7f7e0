package com.zentavex.wk.search.common;

public class BaseEntity {
	public int id;

	/**
	 * These accessors expose the public field id under the name _id.
	 */
	public int get_id() {
		return id;
	}

	public void set_id(int _id) {
		this.id = _id;
	}
	
}
