package com.velvonex.ysdk.bean;

/**
 * The login_params sent to the SDK server; platform is the number that UserLoginRet gives.
 */
public class UserLoginBean {

    private String access_token;
    private int platform;
    private String open_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }
}
