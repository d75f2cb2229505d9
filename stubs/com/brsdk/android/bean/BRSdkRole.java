// Stand-in for the channel SDK (not the real one): a role report; toString lists what was set.
package com.brsdk.android.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class BRSdkRole {
	public enum Gender {male, female}

	public enum Event {create, levelUp, online}

	private final Map<String, Object> values = new LinkedHashMap<>();

	public void setRoleId(String v) { values.put("roleId", v); }
	public void setRoleName(String v) { values.put("roleName", v); }
	public void setRoleLevel(String v) { values.put("roleLevel", v); }
	public void setServerId(String v) { values.put("serverId", v); }
	public void setServerName(String v) { values.put("serverName", v); }
	public void setBalance(String v) { values.put("balance", v); }
	public void setCreateTime(String v) { values.put("createTime", v); }
	public String getCreateTime() { return (String) values.get("createTime"); }
	public void setPartyId(String v) { values.put("partyId", v); }
	public void setPartyName(String v) { values.put("partyName", v); }
	public void setVipLevel(String v) { values.put("vipLevel", v); }
	public void setRolePower(String v) { values.put("rolePower", v); }
	public void setReincarnation(String v) { values.put("reincarnation", v); }
	public void setProfession(String v) { values.put("profession", v); }
	public void setGender(Gender v) { values.put("gender", v); }
	public void setRoleEvent(Event v) { values.put("roleEvent", v); }

	@Override
	public String toString() {
		return "BRSdkRole" + values;
	}
}
