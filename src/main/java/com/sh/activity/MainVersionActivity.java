/*
 * Base game screen: a WebView with JavaScript enabled that loads the game URL from resources, plus
 * helpers that write the notch height and the installed version into the shared base config the
 * page reads. webView stays null until initNativeAndroid runs, so that call must come before
 * enterGame or any use of webView. The version arrives asynchronously: GameTool posts a
 * BASE_VERSION message, and msgHandler stores it on the main thread.
 */
package com.sh.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.webkit.WebView;

import com.sh.R;
import com.sh.config.APPConfig;
import com.sh.utils.GameTool;

public class MainVersionActivity extends BaseActivity {
	public WebView webView;//游戏页面

	protected Handler msgHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == GameTool.BASE_VERSION) {
				APPConfig.getInstance().getBaseConfig().add(APPConfig.APPConfigKey.version.Value(), msg.obj);
			}
		}
	};

	protected void initNativeAndroid() {
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
	}

	//刘海屏安全高度，没有时为0
	protected void getCutoutInfor() {
		WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
		// getRootWindowInsets is null while the decor view is not attached, and getDisplayCutout
		// is null without a notch; both cases record 0.
		DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
		APPConfig.getInstance().getBaseConfig()
		.add(APPConfig.APPConfigKey.cutout.Value(), cutout == null ? 0 : cutout.getSafeInsetTop());
	}

	protected void enterGame() {
		webView.loadUrl(getString(R.string.game_url));
	}

	/**
	 * This version only logs each page message; MessageManager.postMsg calls it on the UI thread.
	 */
	public void handleMsg(String msg, String jsonData) {
		Log.i("handleMsg", msg + " " + jsonData);
	}
}
