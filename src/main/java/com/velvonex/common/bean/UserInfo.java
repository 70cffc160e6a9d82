/*
 * Same three fields as LoginBean, but extraData can only be set, while userId and accessToken have
 * getters.
 */
package com.velvonex.common.bean;

/**
 * 包名：com.velvonex.common.bean
 */
public class UserInfo {
    private String userId;
    private String accessToken;
    private String extraData;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
