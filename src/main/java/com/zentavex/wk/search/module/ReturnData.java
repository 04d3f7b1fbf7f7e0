/*
 * Generic serializable wrapper for a request result, carrying a status code, a message, a payload
 * of type T and a total count.
 */
package com.zentavex.wk.search.module;

import java.io.Serializable;

/** 请求结果 泛型类  **/
public class ReturnData<T> implements Serializable {

	/** 成功失败 code **/
	public int code;
	/** 提示信息 **/
	public String msg = "";
	/** 结果 **/
	private T data;
	/** 总数 **/
	private int total;

	/** setter getter **/
	public int getCode() {
		return code;
	}

	public T getData() {
		return data;
	}

	public String getMsg() {
		// msg starts as an empty string, so this returns "" rather than null unless setMsg stores
		// null; code and msg are also public fields that can be written without the setters.
		return msg;
	}

	public int getTotal() {
		return total;
	}

	/** code为200即成功 **/
	public boolean isSuccess() {
		// Only a code of exactly 200 counts as success, so the default code of 0 reads as failure
		// until setCode runs.
		return code == 200;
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
