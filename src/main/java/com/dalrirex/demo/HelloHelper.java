/*
 * Keeps a Handler and a package name in static fields for other code to read.
 */
package com.dalrirex.demo;

import android.os.Handler;

public class HelloHelper {
	static Handler mHandler;
	static String mPackageName;

	public static void init(Handler handler) {
		mHandler = handler;
	}

	public static void setPackageName(String packageName) {
		mPackageName = packageName;
	}
}
