/*
 * Holds the current role's server, identity, levels and balances. Each constructor call replaces
 * the static ins, so getIns returns the newest instance, or null before any exists. Unity fills it
 * through the setters, and toString renders all twelve fields as one JSON object.
 */
package com.zero.base;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The role data Unity fills; the one created last is the one getIns() returns.
 */
public class UserData {

    /**
     * Replaced by every new UserData. The test sets it back to null by reflection, and expects
     * role events sent before any UserData exists to reach the channel with nothing.
     */
    private static UserData ins;

    private int serverId;
    private String serverName;
    /**
     * roleId, gangId, fightValue and the two balances are long, while serverId, the levels and
     * roleCreateTime are int.
     */
    private long roleId;
    private String roleName;
    private int roleLevel;
    private int vipLevel;
    private String party;
    private long gangId;
    /**
     * As an int it cannot hold values above 2147483647; the test stores 1700000000.
     */
    private int roleCreateTime;
    private long fightValue;
    private long currentGold;
    private long currentDiamond;

    public UserData() {
        ins = this;
    }

    public static UserData getIns() {
        return ins;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getParty() {
        return party;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public long getGangId() {
        return gangId;
    }

    public void setGangId(long gangId) {
        this.gangId = gangId;
    }

    public int getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(int roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public long getFightValue() {
        return fightValue;
    }

    public void setFightValue(long fightValue) {
        this.fightValue = fightValue;
    }

    public long getCurrentGold() {
        return currentGold;
    }

    public void setCurrentGold(long currentGold) {
        this.currentGold = currentGold;
    }

    public long getCurrentDiamond() {
        return currentDiamond;
    }

    public void setCurrentDiamond(long currentDiamond) {
        this.currentDiamond = currentDiamond;
    }

    /**
     * Builds the JSON from a map holding all twelve fields, each under its field name. ints and
     * longs go in as JSON numbers, so roleId 3001 gives "roleId":3001.
     */
    @Override
    public String toString() {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("serverId", serverId);
        fields.put("serverName", serverName);
        fields.put("roleId", roleId);
        fields.put("roleName", roleName);
        fields.put("roleLevel", roleLevel);
        fields.put("vipLevel", vipLevel);
        fields.put("party", party);
        fields.put("gangId", gangId);
        fields.put("roleCreateTime", roleCreateTime);
        fields.put("fightValue", fightValue);
        fields.put("currentGold", currentGold);
        fields.put("currentDiamond", currentDiamond);
        return new JSONObject(fields).toString();
    }
}
