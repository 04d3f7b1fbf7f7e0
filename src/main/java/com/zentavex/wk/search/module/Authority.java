/*
 * Serializable holder for a single integer status value, read and written through one getter and
 * setter and printed by toString.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/** 资源权限相关 **/
public class Authority implements Serializable {

	/** 状态 **/
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "Authority{" +
				"status=" + status +
				'}';
	}
}
