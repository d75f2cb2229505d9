/*
 * Process-wide singleton for the signed-in username, which is empty until set, and the application
 * context, which is null until a BaseActivity is created; LogUtil and GameTool read that context.
 */
package com.sh.data;

import android.content.Context;

public class APPData {
	private static APPData instance;
	private String username = "";
	private Context context;

	public static APPData getInstance() {
		if (instance == null) {
			instance = new APPData();
		}
		return instance;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
