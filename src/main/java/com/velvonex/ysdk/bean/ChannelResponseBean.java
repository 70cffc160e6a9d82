/*
 * Holds seven session strings that can be set but have no getters. Anything that reads them must
 * therefore use reflection, as Gson does. PayTest expects session_type "kp_actoken" and platform
 * "1" under channel_response in the /notify request.
 */
package com.velvonex.ysdk.bean;

/**
 * Session values sent with the order notice; Gson sends the fields under these names.
 */
public class ChannelResponseBean {

    private String openid;
    private String openkey;
    private String session_id;
    private String session_type;
    private String pf;
    private String platform;
    private String pfkey;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOpenkey(String openkey) {
        this.openkey = openkey;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setSession_type(String session_type) {
        this.session_type = session_type;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPfkey(String pfkey) {
        this.pfkey = pfkey;
    }
}
