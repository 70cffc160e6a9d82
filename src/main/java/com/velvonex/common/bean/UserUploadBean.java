/*
 * Role data for an upload. partyName, vipLevel, balance, roleCreateTime and roleUpdateTime have
 * setters only, so code holding this object can read back just the action, server, role ID, name
 * and level.
 */
package com.velvonex.common.bean;

/**
 * 包名：com.velvonex.common.bean
 * 描述：角色信息上传，actionType 1 进入游戏，2 创建角色，3 角色升级
 */
public class UserUploadBean {
    /**
     * Not checked against the 1 to 3 listed in the class comment, so any int is stored.
     */
    private int actionType;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String partyName;
    private String roleLevel;
    private String vipLevel;
    private String balance;
    /**
     * Both times are stored as text, and no format is enforced.
     */
    private String roleCreateTime;
    private String roleUpdateTime;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleUpdateTime(String roleUpdateTime) {
        this.roleUpdateTime = roleUpdateTime;
    }
}
