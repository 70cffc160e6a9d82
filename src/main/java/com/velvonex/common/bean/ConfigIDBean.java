/*
 * Eight text settings for a channel. Only rate has a getter, so the IDs, app name, key and secret
 * set here can be read back only through reflection, for example by Gson.
 */
package com.velvonex.common.bean;

/**
 * 包名：com.velvonex.common.bean
 * 描述：jh_config.json 中的渠道参数
 */
public class ConfigIDBean {
    private String gameId;
    private String channelId;
    private String packageId;
    private String appName;
    private String appId;
    private String appKey;
    private String appSecret;
    /**
     * Held as text, not as a number, so a caller that needs a number must parse it.
     */
    private String rate;

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
