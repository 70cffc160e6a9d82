/*
 * Role details read by Gson when JHAnalysisCenter logs an event; there are only setters, so the
 * private field names become the JSON keys.
 */
package com.velvonex.analysis.model;

/**
 * 包名：com.velvonex.analysis.model
 */
public class JHADRole {
    private String roleId;
    private String roleName;
    /**
     * Level is text, so a value such as "12" is logged as a string.
     */
    private String roleLevel;
    private String serverId;
    private String serverName;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
