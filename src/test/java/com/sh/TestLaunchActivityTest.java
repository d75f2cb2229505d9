/*
 * Robolectric tests for the launch screen. Each test types an account, platform and channel,
 * clicks login, and checks what reaches the shared base config and APPData and whether
 * MainActivity starts. login first writes markers (-1 and "before"), so a test can tell whether a
 * rejected login stored anything.
 */
package com.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sh.activity.launch.TestLaunchActivity;
import com.sh.activity.main.MainActivity;
import com.sh.common.JSONConfig;
import com.sh.config.APPConfig;
import com.sh.data.APPData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestLaunchActivityTest {
	/**
	 * This is the same singleton object the app writes to, so reads see the activity's changes
	 * directly.
	 */
	private final JSONConfig config = APPConfig.getInstance().getBaseConfig();

	private TestLaunchActivity login(String username, String platform, String qudao) {
		config.add("platform", -1).add("qudao", -1);
		APPData.getInstance().setUsername("before");
		TestLaunchActivity activity = Robolectric.buildActivity(TestLaunchActivity.class).setup().get();
		((TextView) activity.findViewById(R.id.txt_username)).setText(username);
		((TextView) activity.findViewById(R.id.txt_platform)).setText(platform);
		((TextView) activity.findViewById(R.id.txt_qudao)).setText(qudao);
		activity.findViewById(R.id.btn_login).performClick();
		// Runs anything the click posted to the main looper, so toasts and the activity start are
		// in place before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void loginStoresConfigAndOpensMain() {
		TestLaunchActivity activity = login("tom", "7", "12");
		assertEquals(7, config.getInt("platform"));
		assertEquals(12, config.getInt("qudao"));
		assertEquals("tom", APPData.getInstance().getUsername());
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void blankAccountOnlyTips() {
		// A blank account is refused before anything is stored: platform keeps -1 and the username
		// stays "before".
		TestLaunchActivity activity = login("", "7", "12");
		assertEquals("没有输入账号", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(-1, config.getInt("platform"));
		assertEquals("before", APPData.getInstance().getUsername());
	}

	@Test
	public void blankPlatformAndChannelAre500() {
		// Blank platform and channel fields fall back to 500.
		login("tom", "", "");
		assertEquals(500, config.getInt("platform"));
		assertEquals(500, config.getInt("qudao"));
	}

	@Test
	public void tooLongNumberOnlyTips() {
		// 99999999999 is more than an int can hold, so login is refused with a tip and the
		// username is not changed.
		TestLaunchActivity activity = login("tom", "99999999999", "");
		assertEquals("平台和渠道要填数字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("before", APPData.getInstance().getUsername());
	}
}
