package com.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import com.brsdk.android.core.BRSdkApi;
import com.sh.activity.main.MainActivity;
import com.sh.common.JSONConfig;
import com.sh.config.APPConfig;
import com.sh.data.APPData;
import com.sh.msg.MessageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private MessageManager page;

	@Before
	public void start() {
		// Seeds platform 7 and qudao 12 in the shared base config before the activity starts, so
		// getConfig can be checked to echo them.
		APPConfig.getInstance().getBaseConfig().add("platform", 7).add("qudao", 12);
		// setup drives the activity to resumed; idling the main looper then runs anything queued
		// during startup before the tests look.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Fetches the object registered under the name Android, so tests call postMsg and
		// getConfig exactly as the page would.
		page = (MessageManager) webView().getJavascriptInterface("Android");
		// Clears startup logs so that sdkLog holds only the calls made by the test itself.
		ShadowLog.clear();
	}

	private ShadowWebView webView() {
		return shadowOf(activity.webView);
	}

	private String uid() {
		return APPData.getInstance().getUsername();
	}

	private String sdkLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BRSdkApi")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	@Test
	public void startLogsInAndLoadsGame() {
		assertTrue(uid().startsWith("guest_"));
		assertEquals(activity.getString(R.string.game_url), webView().getLastLoadedUrl());
		// Reads back what the page would get: the seeded platform and qudao, a cutout of 0 because
		// there is no notch here, the version, and the current username.
		JSONConfig config = JSONConfig.parse(page.getConfig());
		assertEquals(7, config.getInt("platform"));
		assertEquals(12, config.getInt("qudao"));
		assertTrue(config.has("cutout"));
		assertEquals(0, config.getInt("cutout"));
		assertEquals("1.0.0", config.getString("version"));
		assertEquals(uid(), config.getString("username"));
	}

	@Test
	public void payIsBuiltFromGameJsonAndUnpaid() {
		// Message 1007 is a pay request. The expected order shows extInfo as the recharge id
		// joined to the uid, rmb 30 becoming price 3000 (exchangeRate 100), and a fixed count of
		// 1.
		page.postMsg("1007", "{\"rechargeCfg\":{\"id\":6,\"name\":\"n\",\"desc\":\"d\",\"rmb\":30},"
				+ "\"roleId\":\"r1\",\"roleName\":\"rn\",\"sid\":3,\"serverName\":\"s3\"}");
		assertTrue(sdkLog().contains("onPay BRSdkPay{extInfo=6_" + uid() + ", productId=6, productName=n, productDesc=d, "
				+ "productCount=1, productPrice=3000, currencyName=灵符, exchangeRate=100, roleId=r1, roleName=rn, serverId=3, serverName=s3}"));
		assertEquals("支付失败", ShadowLog.getLogsForTag("onPayFinished").get(0).msg);
	}

	@Test
	public void roleReports() {
		// 1004 reports a creation: time becomes createTime 99, 男 maps to male, and missing fields
		// default to empty or 0.
		page.postMsg("1004", "{\"roleId\":\"r1\",\"level\":2,\"time\":99,\"sex\":\"男\"}");
		// 1001 reports going online, with createTime 5 and 女 mapped to female.
		page.postMsg("1001", "{\"createTime\":5,\"sex\":\"女\"}");
		// 1005 with empty data must not add an onUpRole call.
		page.postMsg("1005", "");
		String log = sdkLog();
		assertTrue(log.contains("roleId=r1, roleName=, roleLevel=2, serverId=0, serverName=, balance=0, createTime=99,"));
		assertTrue(log.contains("gender=male, roleEvent=create}"));
		assertTrue(log.contains("createTime=5,"));
		assertTrue(log.contains("gender=female, roleEvent=online}"));
		// split gives one more piece than there are matches, hence the minus one.
		assertEquals(2, log.split("onUpRole").length - 1);
	}

	@Test
	public void logoutReloadsGameAndLogsInAgain() {
		String uid = uid();
		BRSdkApi.getInstance().onLogout();
		assertEquals("onNativeMsg(\"ResReLoadGame\")", webView().getLastEvaluatedJavascript());
		assertTrue(sdkLog().contains("onLogin"));
		assertEquals(uid, uid());
	}

	@Test
	public void backAndResultsGoToSdk() {
		// Back presses and permission results go to the SDK instead of closing the activity: the
		// log must show onExit followed by the forwarded result.
		activity.onBackPressed();
		activity.onRequestPermissionsResult(4, new String[] {"p"}, new int[] {0});
		assertTrue(sdkLog().contains("onExit\nonRequestPermissionsResult 4 [p] [0]"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void gameExitAsksFirst() {
		activity.onGameExit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only dismisses the dialog; idling runs the click, which the dialog
		// posts to the main looper.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		activity.onGameExit();
		// The positive button calls the SDK's exit. After its success callback, the activity
		// finishes and kills its own process, which ShadowProcess records instead of dying.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sdkLog().contains("onExit"));
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
