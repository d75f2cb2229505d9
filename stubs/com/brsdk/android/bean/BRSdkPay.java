// Stand-in for the channel SDK (not the real one): an order; toString lists what was set.
package com.brsdk.android.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class BRSdkPay {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void setExtInfo(String v) { values.put("extInfo", v); }
	public void setProductId(String v) { values.put("productId", v); }
	public void setProductName(String v) { values.put("productName", v); }
	public void setProductDesc(String v) { values.put("productDesc", v); }
	public void setProductCount(String v) { values.put("productCount", v); }
	public void setProductPrice(int v) { values.put("productPrice", v); }
	public void setCurrencyName(String v) { values.put("currencyName", v); }
	public void setExchangeRate(String v) { values.put("exchangeRate", v); }
	public void setRoleId(String v) { values.put("roleId", v); }
	public void setRoleName(String v) { values.put("roleName", v); }
	public void setServerId(String v) { values.put("serverId", v); }
	public void setServerName(String v) { values.put("serverName", v); }

	@Override
	public String toString() {
		return "BRSdkPay" + values;
	}
}
