// Stand-in for the host SDK, which cannot be had.
package com.hzwx.fx.sdk.core.entity;

public enum Report {
    CREATE_ROLE, ENTER_GAME, UPGRADE_LEVEL
}
