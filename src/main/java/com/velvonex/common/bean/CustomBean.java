/*
 * Mutable holder for an ad id and a channel string, with plain accessors and no checks.
 */
package com.velvonex.common.bean;

/**
 * 包名：com.velvonex.common.bean
 */
public class CustomBean {

    private String adId;
    private String channel;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
