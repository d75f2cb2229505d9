/*
 * Hosts the game and drives the channel SDK through a chain of callbacks. onCreate hides the
 * keyboard, requests the OAID, registers the event listener and then submits the privacy protocol.
 * An accepted protocol triggers SDK init. A successful init runs initGame once, with a default
 * username, and then starts login. A successful login replaces that username with the SDK uid.
 * Game messages reach handleMsg: "1007" builds and sends a payment, while "1001", "1004" and
 * "1005" report role data. The back key, activity results and permission results are routed to the
 * SDK.
 */
package com.sh.activity.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.bean.BRSdkUser;
import com.brsdk.android.core.BRSdkApi;
import com.brsdk.android.event.BREventListener;
import com.brsdk.android.event.BROAIDListener;
import com.sh.activity.MainVersionActivity;
import com.sh.common.JSONConfig;
import com.sh.data.APPData;
import com.sh.msg.MessageManager;
import com.sh.utils.GameTool;

public class MainActivity extends MainVersionActivity {

	private final String TAG = "MainActivity";
	private Handler handler;
	/**
	 * Filled from the user returned in a successful login callback.
	 */
	String uid = "";//玩家id
	/**
	 * Set on the first successful init and never cleared here, so later init-success callbacks
	 * skip initGame and onLogin.
	 */
	Boolean isLogin = false;//是否已走过一次登录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//输入框
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		requestOAID();//获取OAID
		// The listener is registered before onProtocol is called, so it is in place when the
		// protocol-end callback arrives.
		initSDK();//初始化监听

		//----------渠道登录前统一提交一次隐私政策------------------
		BRSdkApi.getInstance().onProtocol();
	}

	/**
	 * 设备oaid的获取
	 */
	private void requestOAID() {
		BRSdkApi.getInstance().getOAID(new BROAIDListener() {
			@Override
			public void onFinished(String oaid) {
				Log.e(getClass().getName(), "OAID: " + oaid);
			}
		});
	}

	/**
	 * 游戏初始化，各类型配置，设备uid请求
	 */
	private void initGame() {
		initNativeAndroid();
		MessageManager.getInstance().init(this);
		getCutoutInfor();//刘海屏适配（保存参数）
		GameTool.getInstance().requsetBaseVersion(msgHandler);
		//登录前先使用默认用户名
		APPData.getInstance().setUsername("ceshi");
		enterGame();
	}

	/**
	 * ------------------初始化--------------------------
	 * 各事件触发后的采取的行为
	 */
	private void initSDK() {
		BRSdkApi.getInstance().setEventListener(new BREventListener() {

			//1.隐私协议结束回调，通过后，才能初始化sdk
			@Override
			public void onProtocolEnd(BRSdkState state) {
				if (state.getCode() == BRSdkState.Code.success) {//同意
					Log.i("onProtocolEnd", "同意协议");
					BRSdkApi.getInstance().onInit();
				} else {//拒绝
					Log.i("onProtocolEnd", "拒绝协议");
				}
			}

			//2.初始化结束回调
			@Override
			public void onInitFinished(BRSdkState state) {
				if (state.getCode() == BRSdkState.Code.success) {
					Log.i("onInitFinished", "初始化成功");
					if (!isLogin) {//确保只做一次后续操作
						isLogin = true;
						initGame();//提前初始化游戏

						//渠道手动提交登录
						BRSdkApi.getInstance().onLogin();
					}
				} else {
					Log.i("onInitFinished", "初始化失败");
				}
			}

			//3.登录结束回调
			@Override
			public void onLoginFinished(BRSdkState state, BRSdkUser user) {
				if (state.getCode() == BRSdkState.Code.success) {
					Log.i("onLoginFinished", "登录成功");
					uid = user.getUid();
					Log.i("玩家uid", uid);
					// The uid replaces the default "ceshi" name, and payments later read it from
					// APPData for their ext info.
					APPData.getInstance().setUsername(uid);
				} else {
					Log.i("onLoginFinished", "登录失败");
				}
			}

			//4.支付结束回调
			@Override
			public void onPayFinished(BRSdkState state, BRSdkPay pay) {
				if (state.getCode() == BRSdkState.Code.success) {
					Log.i("onPayFinished", "支付成功");
				} else if (state.getCode() == BRSdkState.Code.cancel) {
					Log.i("onPayFinished", "支付取消");
				} else {//fail
					Log.i("onPayFinished", "支付失败");
				}
			}

			//5.角色数据上报结束回调
			@Override
			public void onUpRoleFinished(BRSdkState state, BRSdkRole role) {
				if (state.getCode() == BRSdkState.Code.success) {
					Log.i("onUpRoleFinished", "上传成功");
				} else {//fail
					Log.i("onUpRoleFinished", "上传失败");
				}
			}

			//6.渠道登录注销结束回调，用户切换账号，点击注销后触发
			@Override
			public void onLogoutFinished(BRSdkState state) {
				if (state.getCode() == BRSdkState.Code.success) {
					Log.i("onLogoutFinished", "注销成功");
					// Logout restores the default name before asking the game to reload and
					// starting a fresh channel login.
					APPData.getInstance().setUsername("ceshi");//恢复默认用户名
                    MessageManager.getInstance().sendMsg("ResReLoadGame");//切换账户就返回界面重新登录
					BRSdkApi.getInstance().onLogin();//登出刷新
				} else {
					Log.i("onLogoutFinished", "注销失败");
				}
			}

			//7.渠道退出结束回调，手机返回键触发
			@Override
			public void onExitFinished(BRSdkState state) {
				if (state.getCode() == BRSdkState.Code.success) {
					Log.i("onExitFinished", "退出成功");
				} else if (state.getCode() == BRSdkState.Code.cancel) {
					Log.i("onExitFinished", "退出取消");
				} else {//fail
					Log.i("onExitFinished", "退出失败");
				}
			}
		});
	}

	@Override
	public void handleMsg(String msg, String jsonData) {
		super.handleMsg(msg, jsonData);
		//发起支付
		if (msg.equalsIgnoreCase("1007")) {
			// Builds the order from the message JSON. For example, rechargeCfg id 3, rmb 6 and
			// username "u1" give ext info "3_u1", product id "3" and price 600. A missing key or a
			// wrong type is left to JSONConfig to handle.
			JSONConfig mJsonConfig = JSONConfig.parse(jsonData);
			JSONConfig rechargeCfg = mJsonConfig.getJSONObject("rechargeCfg");
			BRSdkPay pay = new BRSdkPay();
			int id = rechargeCfg.getInt("id");
			pay.setExtInfo(id+"_"+APPData.getInstance().getUsername());//将id和role的uid带上平台
			pay.setProductId("" + id);
			pay.setProductName(rechargeCfg.getString("name"));//商品名字（套餐名字）
			pay.setProductDesc(rechargeCfg.getString("desc"));//商品描述
			pay.setProductCount("1");//购买数量
			pay.setProductPrice(rechargeCfg.getInt("rmb") * 100);//转分（单位：分）
			pay.setCurrencyName("灵符");//虚拟币名字
			pay.setExchangeRate("100");//汇率
			pay.setRoleId(mJsonConfig.getString("roleId"));
			pay.setRoleName(mJsonConfig.getString("roleName"));
			pay.setServerId("" + mJsonConfig.getInt("sid"));//服务器ID (区id)
			pay.setServerName(mJsonConfig.getString("serverName"));//服务器名(区名)
			BRSdkApi.getInstance().onPay(pay);//支付
		}
		//角色等级变化，上报
		else if (msg.equalsIgnoreCase("1005")) {
			// Level-up, role creation and role login all go to pushGameInfo, which picks the role
			// event from the code.
			pushGameInfo("1005", jsonData);
		}
		//创建角色
		else if (msg.equalsIgnoreCase("1004")) {
			pushGameInfo("1004", jsonData);
		}
		//角色登录成功
		else if (msg.equalsIgnoreCase("1001")) {
			pushGameInfo("1001", jsonData);
		}
	}

	/**
	 * 汇报用户信息
	 */
	public void pushGameInfo(String msgcode, String gameData) {
		// A null or empty payload returns without reporting anything to the SDK.
		if (gameData == null || gameData.equalsIgnoreCase(""))
			return;
		JSONConfig mJsonConfig = JSONConfig.parse(gameData);
		BRSdkRole role = new BRSdkRole();
		role.setRoleId(mJsonConfig.getString("roleId"));
		role.setRoleName(mJsonConfig.getString("roleName"));
		role.setRoleLevel("" + mJsonConfig.getInt("level"));
		role.setServerId("" + mJsonConfig.getInt("sid"));
		role.setServerName(mJsonConfig.getString("serverName"));
		role.setBalance("" + mJsonConfig.getInt("nowMoney"));//剩余灵符
		//没有createTime时使用time
		int createTime = -1;
		if (mJsonConfig.has("createTime")) {
			createTime = mJsonConfig.getInt("createTime");
		}
		role.setCreateTime("" + (createTime == -1 ? mJsonConfig.getInt("time") : createTime));
		Log.i("角色创建时间：", role.getCreateTime());
		role.setPartyId("" + mJsonConfig.getInt("unionId"));
		role.setPartyName(mJsonConfig.getString("unionName"));
		role.setVipLevel("" + mJsonConfig.getInt("vip"));//vip等级
		role.setRolePower("" + mJsonConfig.getInt("atkMax"));//最高战斗力
		role.setReincarnation("" + mJsonConfig.getInt("reinLevel"));//转生等级
		role.setProfession(mJsonConfig.getString("career"));//角色职业
		// Any sex value other than "男" is reported as female.
		if (mJsonConfig.getString("sex").equalsIgnoreCase("男")) {
			role.setGender(BRSdkRole.Gender.male);//角色性别
		} else {
			role.setGender(BRSdkRole.Gender.female);
		}
		// Only these three codes set an event; handleMsg calls this method only with them.
		if (msgcode.equalsIgnoreCase("1004")) {
			role.setRoleEvent(BRSdkRole.Event.create);//创建角色
		} else if (msgcode.equalsIgnoreCase("1005")) {
			role.setRoleEvent(BRSdkRole.Event.levelUp);
		} else if (msgcode.equalsIgnoreCase("1001")) {
			role.setRoleEvent(BRSdkRole.Event.online);
		}
		BRSdkApi.getInstance().onUpRole(role);//上传角色数据
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded after super so the SDK also receives results for activities it
		// started.
		BRSdkApi.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		BRSdkApi.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

	//按返回键触发渠道退出
	@Override
	public void onBackPressed() {
		// Back does not finish the activity directly; it asks the SDK to run its exit flow, and
		// the outcome is reported to onExitFinished.
		BRSdkApi.getInstance().onExit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default back handling does not run; all
		// other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BRSdkApi.getInstance().onExit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 退出游戏确认
	 */
	public void onGameExit() {
        // Shows a confirmation dialog. Cancel only dismisses it. Confirm calls SDK exit, finishes
        // the activity and then kills the process.
        new AlertDialog.Builder(this)
                .setMessage("是否退出游戏？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                )
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
						BRSdkApi.getInstance().onExit();
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }).create().show();
    }

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
}
