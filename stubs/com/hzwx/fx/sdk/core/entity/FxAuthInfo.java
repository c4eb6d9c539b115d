// Stand-in for the host SDK, which cannot be had.
package com.hzwx.fx.sdk.core.entity;

public class FxAuthInfo {
    private final String authId;
    private final String uid;
    private final String extra;
    private String appKey;
    private String extInfo;
    private String channel;
    private String gameId;
    private String gameSecret;
    private String imei;
    private String oaid;

    public FxAuthInfo(String authId, String uid, String extra) {
        this.authId = authId;
        this.uid = uid;
        this.extra = extra;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameSecret(String gameSecret) {
        this.gameSecret = gameSecret;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
