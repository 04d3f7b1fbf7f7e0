/*
 * Wraps Android debug and error logging behind one static switch, so every method returns 0
 * without logging while enabled is false.
 */
package com.tools.log;

import android.util.Log;

/**
 * 封装日志工具类
 */
public class MyLog {

	// 开启大开关
	private static boolean enabled = true;

	/**
	 * Tags with the class's simple name, so com.a.Foo logs under "Foo mylog".
	 */
	public static int d(Class cl, String msg) {
		return enabled ? Log.d(cl.getSimpleName() + " mylog", msg) : 0;
	}

	public static int d(Object obj, String msg) {
		// Throws if obj is null, since the message is prefixed with its full class name.
		return enabled ? Log.d("mylog", obj.getClass().getName() + ":" + msg) : 0;
	}

	public  static int d(String msg){ return enabled ? Log.d("mylog",msg) : 0; }
	public  static  int e(String msg){return enabled ? Log.e("mylog",msg) : 0 ;}
	public  static int debug(String msg){ return d(msg); }
	public  static int debugObject(Object obj, String msg){ return d(obj, msg); }
}
