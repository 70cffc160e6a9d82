/*
 * Debug-gated logging: setDebugLogModel sets one static flag shared by every call, and e and d
 * pass to android.util.Log only while that flag is true. The flag starts false, so nothing is
 * written until setDebugLogModel(true) runs. The forms without a tag use the fixed "velvonex" tag.
 */
package com.velvonex.common.utils;

/**
 * 包名：com.velvonex.common.utils
 * 描述：日志，只在调试模式下输出
 */
public class Log {

    private static final String TAG = "velvonex";
    private static boolean isDebug = false;

    public static void setDebugLogModel(boolean debug) {
        isDebug = debug;
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            android.util.Log.e(tag, msg);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            android.util.Log.d(TAG, msg);
        }
    }
}
