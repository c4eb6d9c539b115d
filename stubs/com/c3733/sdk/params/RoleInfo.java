// Stand-in for the channel's SDK, which cannot be had.
package com.c3733.sdk.params;

public class RoleInfo {
    public final String roleId;
    public final String roleName;
    public final String serverId;
    public final String serverName;
    public final long level;
    public final long time;

    public RoleInfo(String roleId, String roleName, String serverId, String serverName, long level, long time) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
        this.level = level;
        this.time = time;
    }
}
