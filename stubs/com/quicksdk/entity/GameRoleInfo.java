// Stand-in for the QuickSDK channel SDK's role of a payment (not rebuilt): keeps the values set on it.
package com.quicksdk.entity;

/**
 * Each setter only stores its argument in the inherited ordered map that toString prints, with no
 * validation.
 */
public class GameRoleInfo extends Values {

    public void setServerID(String serverId) {
        values.put("serverID", serverId);
    }

    public void setServerName(String serverName) {
        values.put("serverName", serverName);
    }

    public void setGameRoleName(String roleName) {
        values.put("gameRoleName", roleName);
    }

    public void setGameRoleID(String roleId) {
        values.put("gameRoleID", roleId);
    }

    public void setRoleCreateTime(String roleCreateTime) {
        values.put("roleCreateTime", roleCreateTime);
    }

    public void setGameUserLevel(String level) {
        values.put("gameUserLevel", level);
    }

    public void setVipLevel(String vipLevel) {
        values.put("vipLevel", vipLevel);
    }

    public void setGameBalance(String balance) {
        values.put("gameBalance", balance);
    }

    public void setPartyName(String partyName) {
        values.put("partyName", partyName);
    }
}
