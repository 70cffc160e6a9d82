package com.tencent.ysdk.module.share;

/**
 * Stand-in for YSDK's share module: it keeps the registered callback.
 */
public class ShareApi {

    private static final ShareApi INSTANCE = new ShareApi();
    public ShareCallBack shareCallBack;

    public static ShareApi getInstance() {
        return INSTANCE;
    }

    public void regShareCallBack(ShareCallBack callBack) {
        shareCallBack = callBack;
    }
}
