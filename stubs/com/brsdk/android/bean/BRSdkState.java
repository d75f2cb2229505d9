// Stand-in for the channel SDK (not the real one): the result of a call.
package com.brsdk.android.bean;

public class BRSdkState {
	public enum Code {success, cancel, fail}

	private final Code code;

	public BRSdkState(Code code) {
		this.code = code;
	}

	public Code getCode() {
		return code;
	}
}
