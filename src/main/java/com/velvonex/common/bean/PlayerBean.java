/*
 * Has getters only, with no setters or constructor, so values can arrive only by reflection such
 * as Gson. Otherwise every field stays null and retCode stays 0, which is neither of the codes 105
 * or 106 named in the class comment.
 */
package com.velvonex.common.bean;

/**
 * 包名：com.velvonex.common.bean
 * 描述：玩家实名信息，retCode 105 未知，106 未实名
 */
public class PlayerBean {
    private int retCode;
    private String age;
    /**
     * age and isAdult are text, so callers must parse them and cannot treat them as a number or
     * boolean.
     */
    private String isAdult;
    private String realNameAuthentication;
    private String mobile;
    private String realName;
    private String idCard;

    public int getRetCode() {
        return retCode;
    }

    public String getAge() {
        return age;
    }

    public String getIsAdult() {
        return isAdult;
    }

    public String getRealNameAuthentication() {
        return realNameAuthentication;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }
}
