package com.tencent.ysdk.framework.common;

/**
 * Stand-in for the YSDK platform enum; a platform's number is its ordinal.
 */
public enum ePlatform {
    None, QQ, WX;

    public static ePlatform getEnum(int platform) {
        return platform > 0 && platform < values().length ? values()[platform] : None;
    }
}
