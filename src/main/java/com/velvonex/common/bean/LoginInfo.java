/*
 * Mutable holder for login data: an untyped custom object, untyped login parameters and an
 * authorize code string. Setters store values exactly as given, and null is accepted.
 */
package com.velvonex.common.bean;

/**
 * 包名：com.velvonex.common.bean
 */
public class LoginInfo {
    private Object custom;
    private Object loginParams;
    private String authorizeCode;

    public Object getCustom() {
        return custom;
    }

    public void setCustom(Object custom) {
        this.custom = custom;
    }

    public Object getLoginParams() {
        return loginParams;
    }

    public void setLoginParams(Object login_params) {
        this.loginParams = login_params;
    }

    public String getAuthorizeCode() {
        return authorizeCode;
    }

    public void setAuthorizeCode(String authorize_code) {
        this.authorizeCode = authorize_code;
    }
}
