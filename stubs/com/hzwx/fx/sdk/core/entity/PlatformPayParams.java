// Stand-in for the host SDK, which cannot be had.
package com.hzwx.fx.sdk.core.entity;

/** Filled by the host from the game's JSON; the total fee is in fen. */
public class PlatformPayParams {
    private String appRoleId;
    private int totalFee;
    private String serverId;
    private String product;
    private String body;
    private String cpTradeNo;

    public String getAppRoleId() {
        return appRoleId;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public String getServerId() {
        return serverId;
    }

    public String getProduct() {
        return product;
    }

    public String getBody() {
        return body;
    }

    public String getCpTradeNo() {
        return cpTradeNo;
    }
}
