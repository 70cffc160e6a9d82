package com.tencent.ysdk.module.share.impl;

/**
 * Stand-in for YSDK's share result.
 */
public class ShareRet {
    public enum ShareType { QQ, WX }

    public ShareType shareType;
    public int retCode;
    public String retMsg;
    public String extInfo;
}
