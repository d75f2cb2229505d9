/*
 * Runs a test login screen for entering a username, platform and channel before the game starts. A
 * click on the login button posts a message to a Handler on the main looper. The handler checks
 * the fields, stores platform and channel as integers in the base config and saves the username in
 * the app data. It then opens MainActivity and closes this screen. An empty username, or a
 * platform or channel that is not a number, stops the flow with a tip.
 */
package com.sh.activity.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sh.R;
import com.sh.activity.BaseActivity;
import com.sh.activity.main.MainActivity;
import com.sh.config.APPConfig;
import com.sh.data.APPData;
import com.sh.log.LogUtil;

public class TestLaunchActivity extends BaseActivity {
	/**
	 * Message code that the button click posts and that the handler's handleMessage checks for;
	 * other codes are ignored.
	 */
	public static final int  onClkLogin = 1;
	protected  Button btn_login;
	protected  TextView txt_username;
	protected  TextView txt_platform;
	protected  TextView txt_qudao;
	protected  Handler msgHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == onClkLogin){
				//检测用户名
				String username = txt_username.getText().toString();
				if(username == null || username.length() <= 0)
				{
					LogUtil.tips("没有输入账号");
					return;
				}
				String platform = txt_platform.getText().toString();
				if(platform == null || platform.length() <= 0){
					// A blank platform field falls back to "500". Any other text must be an int,
					// or the login stops with a tip.
					platform = "500";
				}
				try {
					// Platform is written to the config before the channel is parsed, so a bad
					// channel still leaves the new platform value stored.
					APPConfig.getInstance().getBaseConfig()
					.add(APPConfig.APPConfigKey.platform.Value(),Integer.parseInt(platform));
					String channel = txt_qudao.getText().toString();
					if(channel == null || channel.length() <= 0){
						// A blank channel copies the platform text, so platform "500" with an
						// empty channel stores 500 for both keys.
						channel = platform;
					}
					APPConfig.getInstance().getBaseConfig()
					.add(APPConfig.APPConfigKey.qudao.Value(),Integer.parseInt(channel));
				} catch (NumberFormatException e) {
					LogUtil.tips("平台和渠道要填数字");
					return;
				}
				APPData.getInstance().setUsername(username);
				enterGame();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_launch);
		btn_login   = findViewById(R.id.btn_login);
		txt_username = findViewById(R.id.txt_username);
		txt_platform = findViewById(R.id.txt_platform);
		txt_qudao     = findViewById(R.id.txt_qudao);
		btn_login.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Message.obtain(msgHandler, onClkLogin).sendToTarget();
			}
		});
	}
	//进入游戏
	protected void enterGame(){
		Intent intent =  new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		// The test screen is finished so that back from MainActivity does not return to it.
		this.finish();
	}
}
