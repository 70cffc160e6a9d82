/*
 * Plain public fields for a role report, each returned unchanged by its getter.
 */
package prj.chameleon.entity;

/**
 * Stand-in for the SingleSDK host's role report, filled by the game; actionType 1 enters the game,
 * 2 creates a role, 3 updates it.
 */
public class UserUploadParam {
    public int actionType;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String partyName;
    public String roleLevel;
    public String vipLevel;
    public String balance;
    public String roleCreateTime;
    public String roleUpdateTime;

    public int getActionType() {
        return actionType;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getBalance() {
        return balance;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getRoleUpdateTime() {
        return roleUpdateTime;
    }
}
