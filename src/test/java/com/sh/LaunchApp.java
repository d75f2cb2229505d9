package com.sh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as its host does and prints the views on its screen: mvn -q test -Dtest=LaunchApp
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Test
	public void launch() throws Exception {
		// Takes the launcher intent that the manifest declares for com.sh, so the test starts
		// whatever activity is marked as launcher; if there is none, the intent is null and the
		// next line fails.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sh");
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		print(Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView());
	}

	/**
	 * Walks the view tree depth first: groups are only descended into, and only leaf views that
	 * have an id are printed.
	 */
	private void print(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view.getId() != View.NO_ID) {
			TextView text = view instanceof TextView ? (TextView) view : null;
			// Prints a TextView's text, or its hint when the text is empty, and nothing extra for
			// other views; an empty field with hint Name prints "hint: Name".
			String shown = text == null ? "" : text.getText().length() > 0 ? text.getText().toString() : "hint: " + text.getHint();
			System.out.println(view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId()) + " " + shown);
		}
	}
}
