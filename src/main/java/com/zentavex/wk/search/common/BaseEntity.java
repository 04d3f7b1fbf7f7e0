package com.zentavex.wk.search.common;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseEntity {
	public int id;

	/**
	 * These accessors expose the public field id under the name _id.
	 */
	public int get_id() {
		return id;
	}

	// fastjson reads set_id as the setter of "id"; a JSON "id" is the subclass's own id (setId).
	@JSONField(deserialize = false)
	public void set_id(int _id) {
		this.id = _id;
	}
	
}
