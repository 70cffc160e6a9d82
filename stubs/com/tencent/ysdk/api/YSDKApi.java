/*
 * Unlike the public YSDK, which opens its own login and payment screens and reports back later,
 * login here builds a record from random UUIDs and calls OnLoginNotify before returning, and
 * recharge calls OnPayNotify before returning; the lifecycle calls only append to calls.
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the YSDK sign-in and billing service: it keeps one login record, answers logins at
 * once through the user listener, and answers every recharge unpaid unless a test has called
 * setAnswerPaid(true). What it is handed is kept in the public fields below.
 */
public class YSDKApi {

    public static UserListener userListener;
    public static PayListener payListener;
    public static BuglyListener buglyListener;
    public static IScreenImageCapturer screenCapturer;
    public static Intent handledIntent;
    /** Each call that reaches this stand-in, with its arguments. */
    public static final List<String> calls = new ArrayList<>();
    private static UserLoginRet record;
    private static boolean answerPaid;

    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void login(ePlatform platform) {
        calls.add("login " + platform);
        record = new UserLoginRet();
        record.flag = 0;
        record.platform = platform.ordinal();
        record.open_id = platform + "_" + UUID.randomUUID();
        record.pf = "ysdk_" + platform;
        record.pf_key = UUID.randomUUID().toString();
        record.accessToken = UUID.randomUUID().toString();
        record.payToken = UUID.randomUUID().toString();
        UserLoginRet ret = new UserLoginRet();
        getLoginRecord(ret);
        userListener.OnLoginNotify(ret);
    }

    public static void getLoginRecord(UserLoginRet ret) {
        if (record == null) {
            ret.flag = 3100;
            return;
        }
        ret.flag = record.flag;
        ret.platform = record.platform;
        ret.open_id = record.open_id;
        ret.pf = record.pf;
        ret.pf_key = record.pf_key;
        ret.accessToken = record.accessToken;
        ret.payToken = record.payToken;
    }

    public static void logout() {
        calls.add("logout");
        record = null;
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
                                String ysdkExt, PayListener listener) {
        calls.add("recharge " + zoneId + " " + saveValue + " " + ysdkExt);
        payListener = listener;
        PayRet ret = new PayRet();
        ret.ret = 0;
        ret.payState = answerPaid ? 0 : 2;
        listener.OnPayNotify(ret);
    }

    public static void onCreate(Activity activity) {
        calls.add("onCreate");
    }

    public static void onResume(Activity activity) {
        calls.add("onResume");
    }

    public static void onPause(Activity activity) {
        calls.add("onPause");
    }

    public static void onStop(Activity activity) {
        calls.add("onStop");
    }

    public static void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    public static void onRestart(Activity activity) {
        calls.add("onRestart");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult " + requestCode + " " + resultCode);
    }

    public static void handleIntent(Intent intent) {
        handledIntent = intent;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void setScreenCapturer(IScreenImageCapturer capturer) {
        screenCapturer = capturer;
    }
}
