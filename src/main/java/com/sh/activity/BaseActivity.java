/*
 * Every activity built on this class stores the application context in the shared APPData
 * singleton each time it is created, so code without an activity of its own can reach a context.
 */
package com.sh.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sh.data.APPData;

public class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//tips and GameTool read the context here
		APPData.getInstance().setContext(getApplicationContext());
	}
}
