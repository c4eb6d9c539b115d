// Stand-in for the host SDK, which cannot be had.
package com.hzwx.fx.sdk.core.entity;

/** Filled by the host from the game's JSON. */
public class RoleMessage {
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private Long level;

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public Long getLevel() {
        return level;
    }
}
