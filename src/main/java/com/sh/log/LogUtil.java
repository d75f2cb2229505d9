/*
 * Logs the text and shows it as a short toast; it needs the context that a BaseActivity stores in
 * APPData.
 */
package com.sh.log;

import android.util.Log;
import android.widget.Toast;

import com.sh.data.APPData;

public class LogUtil {
	//给玩家的提示
	public static void tips(String text) {
		Log.i("LogUtil", text);
		Toast.makeText(APPData.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
	}
}
