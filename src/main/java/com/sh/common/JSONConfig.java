/*
 * Wraps an org.json JSONObject so that config reads never throw. parse falls back to an empty
 * object and getJSONObject to an empty wrapper, while getInt and getString give 0 or an empty
 * string for missing keys. add changes the wrapped object in place and returns this, so calls
 * chain, as in add("platform", 7).add("qudao", 12).
 */
package com.sh.common;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONConfig {
	private final JSONObject json;

	private JSONConfig(JSONObject json) {
		this.json = json;
	}

	//不是JSON时返回空配置
	public static JSONConfig parse(String text) {
		try {
			return new JSONConfig(new JSONObject(text));
		} catch (JSONException | NullPointerException e) {
			Log.e("JSONConfig", "not JSON: " + text);
			return new JSONConfig(new JSONObject());
		}
	}

	public JSONConfig getJSONObject(String key) {
		JSONObject value = json.optJSONObject(key);
		return new JSONConfig(value == null ? new JSONObject() : value);
	}

	public int getInt(String key) {
		return json.optInt(key);
	}

	public String getString(String key) {
		return json.optString(key);
	}

	public boolean has(String key) {
		return json.has(key);
	}

	public JSONConfig add(String key, Object value) {
		try {
			// Android's org.json throws here for a null key or a non-finite number; the error is
			// logged and the config is left as it was. A null value removes the key.
			json.put(key, value);
		} catch (JSONException e) {
			Log.e("JSONConfig", "add " + key, e);
		}
		return this;
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
