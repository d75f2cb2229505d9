/*
 * Bridge between the game page and native code. init registers this singleton on the activity's
 * WebView as the JavaScript object Android; after that the page calls postMsg and getConfig, and
 * native code calls sendMsg to run the page's onNativeMsg. activity is null until init runs, so
 * init must come first.
 */
package com.sh.msg;

import android.webkit.JavascriptInterface;

import com.sh.activity.MainVersionActivity;
import com.sh.config.APPConfig;
import com.sh.data.APPData;

import org.json.JSONObject;

public class MessageManager {
	private static MessageManager instance;
	private MainVersionActivity activity;

	public static MessageManager getInstance() {
		if (instance == null) {
			instance = new MessageManager();
		}
		return instance;
	}

	public void init(MainVersionActivity activity) {
		this.activity = activity;
		activity.webView.addJavascriptInterface(this, "Android");
	}

	//页面发来的消息，交给主线程处理
	@JavascriptInterface
	public void postMsg(final String msg, final String jsonData) {
		// JavaScript interface methods run on a WebView background thread, so the message is
		// handed over to the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.handleMsg(msg, jsonData);
			}
		});
	}

	//页面读取基础配置
	@JavascriptInterface
	public String getConfig() {
		// Writes the current username into the shared config object itself, then returns the whole
		// config as JSON text.
		return APPConfig.getInstance().getBaseConfig()
		.add(APPConfig.APPConfigKey.username.Value(), APPData.getInstance().getUsername()).toString();
	}

	//通知页面
	public void sendMsg(String msg) {
		// quote turns msg into a JSON string literal, so ResReLoadGame runs as
		// onNativeMsg("ResReLoadGame").
		activity.webView.evaluateJavascript("onNativeMsg(" + JSONObject.quote(msg) + ")", null);
	}
}
