/*
 * Process-wide singleton holding baseConfig, the JSON that the game page reads through
 * MessageManager.getConfig; APPConfigKey supplies the key strings. getInstance creates the
 * instance lazily and is not synchronized.
 */
package com.sh.config;

import com.sh.common.JSONConfig;

public class APPConfig {
	private static APPConfig instance;
	//基础配置，游戏读取
	private final JSONConfig baseConfig = JSONConfig.parse("{}");

	public enum APPConfigKey {
		platform("platform"),
		qudao("qudao"),
		cutout("cutout"),//刘海高度
		version("version"),
		username("username");

		private final String value;

		APPConfigKey(String value) {
			this.value = value;
		}

		public String Value() {
			return value;
		}
	}

	public static APPConfig getInstance() {
		if (instance == null) {
			instance = new APPConfig();
		}
		return instance;
	}

	public JSONConfig getBaseConfig() {
		return baseConfig;
	}
}
