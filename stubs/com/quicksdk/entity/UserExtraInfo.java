// Stand-in for the QuickSDK channel SDK's role report (not rebuilt): keeps the values set on it.
package com.quicksdk.entity;

/**
 * Setters only record values in the inherited map that toString prints; type and level are not
 * range-checked.
 */
public class UserExtraInfo extends Values {

    public void setServerId(String serverId) {
        values.put("serverId", serverId);
    }

    public void setServerName(String serverName) {
        values.put("serverName", serverName);
    }

    public void setRoleId(String roleId) {
        values.put("roleId", roleId);
    }

    public void setRoleName(String roleName) {
        values.put("roleName", roleName);
    }

    public void setVip(String vip) {
        values.put("vip", vip);
    }

    public void setPower(String power) {
        values.put("power", power);
    }

    public void setLevel(int level) {
        values.put("level", level);
    }

    public void setRoleCreateTime(long roleCreateTime) {
        values.put("roleCreateTime", roleCreateTime);
    }

    public void setType(int type) {
        values.put("type", type);
    }
}
