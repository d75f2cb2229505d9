// Stand-in for the channel SDK, a sign-in and billing service (not the real one): it logs each call
// and answers through the listener. The protocol is agreed, init succeeds, login signs in a guest,
// pay always fails (it never pays), role reports and exit succeed.
package com.brsdk.android.core;

import android.content.Intent;
import android.util.Log;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.bean.BRSdkState.Code;
import com.brsdk.android.bean.BRSdkUser;
import com.brsdk.android.event.BREventListener;
import com.brsdk.android.event.BROAIDListener;

import java.util.Arrays;
import java.util.UUID;

public class BRSdkApi {
	private static final String TAG = "BRSdkApi";
	private static BRSdkApi instance;
	//made once per run
	private final String oaid = UUID.randomUUID().toString();
	private final String uid = "guest_" + UUID.randomUUID().toString().substring(0, 8);
	private BREventListener listener;

	public static BRSdkApi getInstance() {
		if (instance == null) {
			instance = new BRSdkApi();
		}
		return instance;
	}

	public void setEventListener(BREventListener listener) {
		this.listener = listener;
	}

	public void getOAID(BROAIDListener oaidListener) {
		Log.i(TAG, "getOAID");
		oaidListener.onFinished(oaid);
	}

	public void onProtocol() {
		Log.i(TAG, "onProtocol");
		listener.onProtocolEnd(new BRSdkState(Code.success));
	}

	public void onInit() {
		Log.i(TAG, "onInit");
		listener.onInitFinished(new BRSdkState(Code.success));
	}

	public void onLogin() {
		Log.i(TAG, "onLogin");
		listener.onLoginFinished(new BRSdkState(Code.success), new BRSdkUser(uid));
	}

	//the player logs out in the SDK's own account UI, which this stand-in lacks
	public void onLogout() {
		Log.i(TAG, "onLogout");
		listener.onLogoutFinished(new BRSdkState(Code.success));
	}

	public void onPay(BRSdkPay pay) {
		Log.i(TAG, "onPay " + pay);
		listener.onPayFinished(new BRSdkState(Code.fail), pay);
	}

	public void onUpRole(BRSdkRole role) {
		Log.i(TAG, "onUpRole " + role);
		listener.onUpRoleFinished(new BRSdkState(Code.success), role);
	}

	public void onExit() {
		Log.i(TAG, "onExit");
		listener.onExitFinished(new BRSdkState(Code.success));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
	}
}
