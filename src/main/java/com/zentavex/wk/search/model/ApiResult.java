/*
 * Generic response envelope holding a status code, a message, a payload and a total count. It is
 * filled by JSON parsing, or by ResponseCallback when the network fails.
 */
package com.zentavex.wk.search.model;

import java.io.Serializable;

public class ApiResult<T> implements Serializable {
	public int code;
	public String msg = "";
	private T data;
	private int total;
	public int getCode() {
		return code;
	}
	public T getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	
	public int getTotal() {
		return total;
	}
	/**
	 * Only code 200 counts as success, so the 500 set on a network failure reports false.
	 */
	public boolean isSuccess(){
		return this.code == 200;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setData(T data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
