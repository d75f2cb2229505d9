/*
 * Reads the installed package's versionName through the context held by APPData and posts it to
 * the given handler as a BASE_VERSION message; MainVersionActivity.msgHandler stores it in the
 * base config.
 */
package com.sh.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sh.data.APPData;

public class GameTool {
	public static final int BASE_VERSION = 2001;
	private static GameTool instance;

	public static GameTool getInstance() {
		if (instance == null) {
			instance = new GameTool();
		}
		return instance;
	}

	//基础版本号（安装包的versionName）
	public void requsetBaseVersion(Handler handler) {
		Context context = APPData.getInstance().getContext();
		try {
			String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			// The value is not returned: the message is queued for the handler's looper and
			// handled later on that thread.
			Message.obtain(handler, BASE_VERSION, version).sendToTarget();
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("GameTool", "no package info", e);
		}
	}
}
