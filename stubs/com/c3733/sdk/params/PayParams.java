// Stand-in for the channel's SDK, which cannot be had.
package com.c3733.sdk.params;

public class PayParams {
    public final String roleId;
    public final double amount;
    public final String serverId;
    public final String product;
    public final String body;
    public final String cpTradeNo;

    public PayParams(String roleId, double amount, String serverId, String product, String body, String cpTradeNo) {
        this.roleId = roleId;
        this.amount = amount;
        this.serverId = serverId;
        this.product = product;
        this.body = body;
        this.cpTradeNo = cpTradeNo;
    }
}
