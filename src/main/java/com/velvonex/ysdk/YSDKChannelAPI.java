/*
 * Connects the game-side Channel contract to YSDK for QQ or WX login, payment, screenshots for
 * sharing, and forwarding of activity lifecycle events. init must run first, because it creates
 * the YsdkOrderBean that login fills with session and token data and that pay later reads. Login
 * either reuses the stored YSDK login record or shows a chooser dialog, and a phone-state
 * permission step may move the real login call into onRequestPermissionsResult. Payment first
 * posts the order to the server on a worker thread and starts the YSDK recharge only if that post
 * succeeds; the result comes back through YSDKPayCallback. Screen capture asks the game for an
 * image through a listener, then polls fields that setScreenImageBack fills.
 */
package com.velvonex.ysdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.velvonex.common.bean.LoginInfo;
import com.velvonex.common.bean.OrderInfo;
import com.velvonex.common.bean.UserInfo;
import com.velvonex.common.bean.UserUploadBean;
import com.velvonex.common.interfaces.CallBackListener;
import com.velvonex.common.interfaces.ExitCallBackLister;
import com.velvonex.common.net.HttpCallBack;
import com.velvonex.common.net.HttpUrl;
import com.velvonex.common.parse.channel.Channel;
import com.velvonex.common.utils.Log;
import com.velvonex.ysdk.bean.ChannelResponseBean;
import com.velvonex.ysdk.bean.PayMentBean;
import com.velvonex.ysdk.bean.UserLoginBean;
import com.velvonex.ysdk.bean.YsdkOrderBean;
import com.velvonex.ysdk.dialog.YybLoginDialog;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.share.ShareCallBack;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.share.impl.ShareRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Channel implementation that holds per-session state in fields: the order bean built at login,
 * the chosen login type, a timer that debounces login, and the screenshot handshake state.
 */
public class YSDKChannelAPI extends Channel {

    /**
     * Screenshot wait limit in polling steps of one second. The capture loop runs while the wait
     * counter is at most this value, and setScreenImageBack drops images that arrive after the
     * counter has passed it.
     */
    private static final int IMG_BACK_TIME_LIMIT = 10;

    //QQ和微信登录
    private static final int REQUEST_PHONE = 4;         //请求状态码
    /**
     * Request code for the bulk permission request made in init. onRequestPermissionsResult
     * ignores its result.
     */
    private static final int REQUEST_YSDK = 5;
    /**
     * Permissions requested together by requestYSDKPermission. One missing entry is enough to
     * request the whole array again.
     */
    private static final String[] PERMISSION_GDT = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.SEND_SMS,
            Manifest.permission.READ_SMS
    };
    /**
     * Single permission checked before a dialog-driven login. Its request uses REQUEST_PHONE so
     * the result handler can resume the login.
     */
    private static final String[] PERMISSION_PHONE = new String[]{
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Created in init and filled on each successful login, from either the live callback or the
     * stored record. pay reads it, so init must run before login or pay.
     */
    private YsdkOrderBean mYsdkOrderBean;
    /**
     * Set by the login dialog buttons: 0 for QQ, 1 for WX. onRequestPermissionsResult reads it to
     * choose the platform once phone permission is granted.
     */
    private int mLoginType;

    private Timer mTimer;
    private TimerTask mTimerTask;
    private CallBackListener mScreenCaptureListener;
    /**
     * Debounce counter for throttle. Zero means no timer is running. The timer task increments it
     * once per second and resets it to 0 after it passes the interval.
     */
    private int curSecond;

    /**
     * Listener registered with YSDK at the start of each login. It turns the login flag into a
     * success or failure on the game's callback, and on success fills the shared order bean used
     * by pay.
     */
    protected class YSDKLoginCallback implements UserListener {

        private final CallBackListener<LoginInfo> mLoginCallback;
        private final Activity mActivity;

        public YSDKLoginCallback(Activity activity, CallBackListener<LoginInfo> loginCallback) {
            mLoginCallback = loginCallback;
            mActivity = activity;
        }

        @Override
        public void OnLoginNotify(UserLoginRet userLoginRet) {
            Log.e(getClass().getSimpleName() + " OnLoginNotify called");
            // Only flag 0 counts as success. Every failure case reports code 1001 with the same
            // message. Flags not listed, including any new ones, fall to default and produce no
            // callback.
            switch (userLoginRet.flag) {
                case -1:
                    Log.e("YSDK login failed");
                    mLoginCallback.onFailure(1001, "YSDK login failed");
                    break;
                // These QQ error flags, and the WX flags 2002 to 2004 below, also log YSDK out so
                // that the next attempt starts from no record. The other failure flags only show a
                // toast.
                case 1001:
                case 1002:
                case 1003:
                    Log.e("YSDK login failed");
                    Toast.makeText(mActivity, "QQ登录异常,请重新登录", Toast.LENGTH_LONG).show();
                    Log.e("YSDK logout directly");
                    YSDKApi.logout();
                    mLoginCallback.onFailure(1001, "YSDK login failed");
                    break;
                case 2002:
                case 2003:
                case 2004:
                    Log.e("YSDK login failed");
                    Toast.makeText(mActivity, "微信登录失败,请重新登录", Toast.LENGTH_LONG).show();
                    Log.e("YSDK logout directly");
                    YSDKApi.logout();
                    mLoginCallback.onFailure(1001, "YSDK login failed");
                    break;
                case 1004:
                    Log.e("YSDK login failed");
                    Toast.makeText(mActivity, "还没有安装QQ客户端哦，不能使用QQ登录", Toast.LENGTH_LONG).show();
                    mLoginCallback.onFailure(1001, "YSDK login failed");

                    break;
                case 1005:
                    Log.e("YSDK login failed");
                    Toast.makeText(mActivity, "手机手Q版本太低，请升级后重试", Toast.LENGTH_LONG).show();
                    mLoginCallback.onFailure(1001, "YSDK login failed");

                    break;
                case 2000:
                    Log.e("YSDK login failed");
                    Toast.makeText(mActivity, "还没有安装微信客户端哦，不能使用微信登录", Toast.LENGTH_LONG).show();
                    mLoginCallback.onFailure(1001, "YSDK login failed");

                    break;
                case 2001:
                    Log.e("YSDK login failed");
                    Toast.makeText(mActivity, "手机微信版本太低，请升级后重试", Toast.LENGTH_LONG).show();
                    mLoginCallback.onFailure(1001, "YSDK login failed");

                    break;
                case 3100:
                    Log.e("YSDK login failed");
                    Toast.makeText(mActivity, "您尚未登录或者之前的登录已过期，请重试", Toast.LENGTH_LONG).show();
                    mLoginCallback.onFailure(1001, "YSDK login failed");

                    break;
                case 3101:
                    Log.e("YSDK login failed");
                    Toast.makeText(mActivity, "您的账号没有进行实名认证，请实名认证后重试", Toast.LENGTH_LONG).show();
                    mLoginCallback.onFailure(1001, "YSDK login failed");

                    break;
                case 0:
                    Log.e("YSDK login Success");
                    // getPlatform reads the login record again here, so the branch follows the
                    // record YSDK has just stored. QQ uses the pay token as open key with platform
                    // code "1"; any other platform uses the access token with code "2".
                    if (getPlatform() == ePlatform.QQ) {
                        mYsdkOrderBean.setmSessionId("openid");
                        mYsdkOrderBean.setmSessionType("kp_actoken");
                        mYsdkOrderBean.setmPlatForm("1");
                        mYsdkOrderBean.setmOpenKey(userLoginRet.getPayToken());
                    } else {
                        mYsdkOrderBean.setmSessionId("hy_gameid");
                        mYsdkOrderBean.setmSessionType("wc_actoken");
                        mYsdkOrderBean.setmPlatForm("2");
                        mYsdkOrderBean.setmOpenKey(userLoginRet.getAccessToken());
                    }
                    mYsdkOrderBean.setmOpenId(userLoginRet.open_id);
                    mYsdkOrderBean.setmPf(userLoginRet.pf);
                    mYsdkOrderBean.setmPfKey(userLoginRet.pf_key);
                    //微信或者QQ登录成功
                    LoginInfo info = new LoginInfo();
                    UserLoginBean userLoginBean = new UserLoginBean();
                    userLoginBean.setAccess_token(userLoginRet.getAccessToken());
                    userLoginBean.setPlatform(userLoginRet.platform);
                    userLoginBean.setOpen_id(userLoginRet.open_id);
                    info.setLoginParams(userLoginBean);

                    // LoginInfo carries the access token, platform and open id. The order bean
                    // above keeps the payment-specific fields.
                    mLoginCallback.onSuccess(info);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void OnWakeupNotify(WakeupRet wakeupRet) {
        }

        @Override
        public void OnRelationNotify(UserRelationRet userRelationRet) {
            Log.e(getClass().getSimpleName() + " OnRelationNotify called");
            // An empty or null friend list is reported as a login failure through the same
            // callback, even though OnLoginNotify may already have reported success.
            if (userRelationRet.persons != null && userRelationRet.persons.size() > 0) {
                Log.e("relationRet.persons is good");
            } else {
                Log.e("relationRet.persons is bad");
                mLoginCallback.onFailure(1001, "YSDK login failed");
            }
        }
    }

    /**
     * Maps a YSDK recharge result onto the game's pay callback. It is created for each recharge
     * call in pay.
     */
    protected class YSDKPayCallback implements PayListener {
        private final CallBackListener mPayCallback;

        public YSDKPayCallback(CallBackListener payCallback) {
            mPayCallback = payCallback;
        }

        @Override
        public void OnPayNotify(PayRet ret) {
            //游戏指定回调函数，用于完成支付后，刷新界面数据等操作
            if (ret.ret == 0) {
                switch (ret.payState) {
                    case -1:
                    case 0:
                        Log.e("YSDK pay success");
                        mPayCallback.onSuccess("YSDK pay success");
                        break;
                    case 1:
                        //支付取消
                        mPayCallback.onFailure(1001, "取消支付");

                        break;
                    case 2:
                        //支付失败
                        mPayCallback.onFailure(1001, "支付失败");

                        break;
                    default:
                        break;
                }

            } else {
                switch (ret.flag) {
                    // Expired login: failure is reported first, then YSDK is logged out so the
                    // player must log in again before paying.
                    case 3100:
                        Log.e("登陆态过期，请重新登陆：" + ret.toString());

                        mPayCallback.onFailure(1001, "登陆态过期");

                        YSDKApi.logout();
                        break;
                    case 4001:
                        Log.e("YSDK 支付失败，用户取消" + ret.toString());

                        mPayCallback.onFailure(1001, "支付失败，用户取消");

                        break;
                    case 4002:
                        Log.e("YSDK 支付失败，参数错误" + ret.toString());

                        mPayCallback.onFailure(1001, "支付失败，参数错误");


                        break;
                    default:
                        Log.e("YSDK 支付异常" + ret.toString());

                        mPayCallback.onFailure(1001, "支付异常");

                        break;
                }
            }
        }
    }

    /**
     * Registered in onCreate. Both methods return null, so no custom message or data is added to
     * crash reports.
     */
    protected class YSDKBuglyCallback implements BuglyListener {

        @Override
        public String OnCrashExtMessageNotify() {
            //app可以添加自定义信息
            return null;
        }

        //    app可以添加自定义数据，返回bytes[]类型结果， 在crash时会回调此方法。
        @Override
        public byte[] OnCrashExtDataNotify() {
            return null;
        }

    }

    @Override
    protected void initChannel() {

    }

    /**
     * The order bean must exist before any login callback writes to it. The context must be an
     * Activity because of the permission request. Success is reported before permissions are
     * requested, and the result of that request is not awaited.
     */
    @Override
    public void init(Context context, CallBackListener<String> initCallBackListener) {
        Log.e("init : current thread is == " + Thread.currentThread());
        mYsdkOrderBean = new YsdkOrderBean();
        initCallBackListener.onSuccess("YSDK初始化成功");
        requestYSDKPermission((Activity) context);

    }

    /**
     * Keeps the game's callback locally as well, because the YSDK capturer set in onCreate calls
     * it to ask for a screenshot.
     */
    @Override
    public void setScreenCapturer(CallBackListener callback) {
        super.setScreenCapturer(callback);
        mScreenCaptureListener = callback;
    }

    /**
     * Starts at 1, which is within the limit, so an image sent before any capture request is still
     * kept. The capturer resets it to 0 at each request.
     */
    private int mImgBackTimeWaiting = 1;
    private Bitmap mImgBack = null;

    @Override
    public void setScreenImageBack(Context context, Bitmap bitmap) {
        super.setScreenImageBack(context, bitmap);
        if (mImgBackTimeWaiting <= IMG_BACK_TIME_LIMIT) {
            mImgBack = bitmap;
        } else {
            mImgBack = null;
        }
    }

    /**
     * Returns true only when no debounce timer is running, and starts one. With interval 2 the
     * task runs at once and then each second: curSecond goes 1, 2, 3, and at 3 (> 2) it resets to
     * 0 and cancels. Calls made while curSecond is 1 or 2, about two seconds, return false.
     */
    private boolean throttle(final int intervalSecond) {
        boolean needLogin = false;
        try {
            if (curSecond == 0) {
                mTimer = new Timer();
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // 一秒跳动一次
                        curSecond++;
                        if (curSecond > intervalSecond) {
                            curSecond = 0;
                            mTimer.cancel();
                            mTimer = null;
                            mTimerTask.cancel();
                            mTimerTask = null;
                        }
                    }
                };
                // Zero delay makes the first tick run immediately, so curSecond is nonzero almost
                // at once and a quick second call is blocked.
                mTimer.schedule(mTimerTask, 0, 1000);
                needLogin = true;

            } else if (curSecond > intervalSecond) {
                curSecond = 0;
            }
        } catch (Exception e) {
            Log.e("YSDK 定时器异常,直接登录");
            needLogin = true;
        }

        return needLogin;
    }

    /**
     * A call rejected by throttle returns without invoking the callback.
     */
    @Override
    public void login(Context context, CallBackListener<LoginInfo> loginInfoCallBackListener) {

        if (!throttle(2)) {
            Log.e("YSDK 防抖动");
            return;
        }

        Log.e("YSDK login start");
        // The listener is set before any YSDK login call, so results from the dialog path and from
        // the permission-result path both reach this call's callback.
        YSDKApi.setUserListener(new YSDKLoginCallback((Activity) context, loginInfoCallBackListener));

        // No valid stored record makes getPlatform return None, which leads to the chooser dialog.
        // A record for QQ or WX skips the dialog and reports success from the stored data.
        if (getPlatform() != ePlatform.QQ && getPlatform() != ePlatform.WX) {
            Log.e("YSDK dialog login");
            final YybLoginDialog yybLoginDialog = new YybLoginDialog.Builder(context)
                    .setQqLoginListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mLoginType = 0;
                            // If permission is already granted, login starts now. Otherwise a
                            // request is made, and onRequestPermissionsResult starts the login
                            // using mLoginType.
                            if (requestPhonePermission((Activity) context)) {
                                //登录QQ
                                YSDKApi.login(ePlatform.QQ);
                            }

                        }
                    })
                    .setWxLoginListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mLoginType = 1;
                            if (requestPhonePermission((Activity) context)) {
                                //登录微信
                                YSDKApi.login(ePlatform.WX);
                            }

                        }
                    }).setCancelable(true).create();

            // Shown when the login dialog is cancelled. It cannot itself be cancelled, so the
            // player must either quit the process or go back to the login dialog.
            final AlertDialog exitDialog = new AlertDialog.Builder(context)
                    .setMessage("要退出游戏吗？")
                    .setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            System.exit(0);
                        }
                    })
                    .setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            yybLoginDialog.show();
                        }
                    }).setCancelable(false).create();

            // Cancelling the chooser does not abandon login: it opens the exit confirmation, which
            // either ends the process or shows the chooser again.
            yybLoginDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    exitDialog.show();
                }
            });
            yybLoginDialog.show();
        } else {
            // Fills the payment session from the stored record, with the same platform codes as a
            // fresh login: "1" for QQ and "2" for WX.
            UserLoginRet ret = new UserLoginRet();
            // Reads the record that YSDK keeps from a previous login. getPlatform has already read
            // it to choose this branch.
            YSDKApi.getLoginRecord(ret);
            Log.e("YSDK login record loaded");
            if (getPlatform() == ePlatform.QQ) {
                mYsdkOrderBean.setmSessionId("openid");
                mYsdkOrderBean.setmSessionType("kp_actoken");
                mYsdkOrderBean.setmPlatForm("1");
                mYsdkOrderBean.setmOpenKey(ret.getPayToken());
            } else {
                mYsdkOrderBean.setmSessionId("hy_gameid");
                mYsdkOrderBean.setmSessionType("wc_actoken");
                mYsdkOrderBean.setmPlatForm("2");
                mYsdkOrderBean.setmOpenKey(ret.getAccessToken());
            }
            mYsdkOrderBean.setmOpenId(ret.open_id);
            mYsdkOrderBean.setmPf(ret.pf);
            mYsdkOrderBean.setmPfKey(ret.pf_key);
            //微信或者QQ登录成功
            LoginInfo info = new LoginInfo();
            UserLoginBean userLoginBean = new UserLoginBean();
            userLoginBean.setAccess_token(ret.getAccessToken().trim());
            userLoginBean.setPlatform(ret.platform);
            userLoginBean.setOpen_id(ret.open_id);
            info.setLoginParams(userLoginBean);

            // Success is reported synchronously. YSDKApi.login is not called, so YSDKLoginCallback
            // does not run for this path.
            loginInfoCallBackListener.onSuccess(info);
            Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 获取当前登录的平台
     *
     * @return 已登录时返回对应平台，否则返回 ePlatform.None
     */
    public ePlatform getPlatform() {
        // Loads the stored record on each call. Flag 0 marks a valid login, and any other flag
        // gives None. login and the login callback both call this.
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);

        if (ret.flag == 0) {
            return ePlatform.getEnum(ret.platform);
        } else {
            return ePlatform.None;
        }
    }

    @Override
    public void logout(Context context, CallBackListener logoutCallBackLister) {
        Log.e("YSDK logout");
        // Clears the YSDK session and reports success without waiting for any result.
        YSDKApi.logout();
        logoutCallBackLister.onSuccess("YSDK logout");
    }

    @Override
    public void loginBack(Context context, UserInfo loginBean) {

    }

    /**
     * Uses the session fields stored at login, so calling it before a successful login sends
     * whatever the bean holds, possibly nulls.
     */
    @Override
    public void pay(final Context context, final OrderInfo ordersBean, final CallBackListener payCallBackListener) {
        Log.e("YSDK pay");

        // TreeMap orders the keys, so "channel_response" comes before "payment" in the posted JSON
        // map.
        Map<String, Object> mParamMap = new TreeMap<>();
        //下单模块的参数
        PayMentBean payMentBean = new PayMentBean();
        payMentBean.setMoney(String.valueOf(ordersBean.getCpMoney()));//所需要兑换的钱数(人民币/分)
        payMentBean.setPayment_no(ordersBean.getCpOrderNo());

        mParamMap.put("payment", payMentBean);
        //渠道回调的参数(支付回调用所需要的参数)
        ChannelResponseBean channelResponseBean = new ChannelResponseBean();
        channelResponseBean.setOpenid(mYsdkOrderBean.getmOpenId());
        channelResponseBean.setOpenkey(mYsdkOrderBean.getmOpenKey());
        channelResponseBean.setSession_id(mYsdkOrderBean.getmSessionId());
        channelResponseBean.setSession_type(mYsdkOrderBean.getmSessionType());
        channelResponseBean.setPf(mYsdkOrderBean.getmPf());
        channelResponseBean.setPlatform(mYsdkOrderBean.getmPlatForm());
        channelResponseBean.setPfkey(mYsdkOrderBean.getmPfKey());

        mParamMap.put("channel_response", channelResponseBean);

        Log.e("YSDK 请求url = " + ordersBean.getNotifyUrl() + " 请求参数 " + mParamMap.get("channel_response").toString() + mParamMap.get("payment").toString());

        //先通知服务器，成功后再调起应用宝支付
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpUrl.doJsonPost(context, ordersBean.getNotifyUrl(), mParamMap, new HttpCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.e("应用宝支付回调成功 , response = " + o.toString());
                        //调用应用宝支付
                        YSDKApi.recharge("1",
                                String.valueOf((ordersBean.getCpMoney() / 100) * Integer.valueOf(getConfigIDBean(context).getRate())),//所需要兑换的钱数(Q币/元)
                                false,
                                null,
                                ordersBean.getCpOrderNo(),
                                new YSDKPayCallback(payCallBackListener));

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.e("应用宝支付回调失败 , response = " + msg);
                        // Server failure passes its code and message straight to the game, and
                        // YSDK recharge is never started.
                        payCallBackListener.onFailure(code, msg);
                    }
                });
            }
        });
        // Shutdown only stops new tasks; the post already submitted still runs, and the thread
        // ends afterwards.
        singleThreadExecutor.shutdown();

    }

    @Override
    public void exit(Context context, ExitCallBackLister exitCallBackLister) {
        Log.e("YSDK exit");
        exitCallBackLister.onNotExitDialog();
    }

    @Override
    public void setLogoutListener(CallBackListener<String> callback) {
        super.setLogoutListener(callback);

    }

    @Override
    public void uploadUserData(Context context, UserUploadBean userUploadBean) {
    }

    /**
     * ------------- 生命周期 ----------------
     */
    @Override
    public void onCreate(final Context context, Bundle savedInstanceState) {
        Log.e("YSDK onCreate");
        super.onCreate(context, savedInstanceState);
        Activity activity = (Activity) context;
        YSDKApi.onCreate(activity);
        YSDKApi.setBuglyListener(new YSDKBuglyCallback());
        //处理微信登陆的intent
        YSDKApi.handleIntent(activity.getIntent());

        // YSDK calls this capturer when it needs a screenshot. It blocks its thread for up to
        // about 11 seconds while the game sends an image through setScreenImageBack.
        YSDKApi.setScreenCapturer(new IScreenImageCapturer() {
            @Override
            public Bitmap caputureImage() {
                try {
                    Log.e("caputureImage : current thread is == " + Thread.currentThread());
                    if (mScreenCaptureListener == null) {
                        Log.e("YSDK mScreenCaptureListener == null");
                        return null;
                    }

                    // A second request while one is still waiting returns null at once instead of
                    // starting another wait.
                    if (mStillInCatchingScreen) {
                        Toast.makeText(context, "截图中,请稍等...", Toast.LENGTH_LONG).show();
                        return null;
                    }

                    // Clears any earlier image and resets the counter so setScreenImageBack
                    // accepts images again. Asking the game comes after this, so a fast reply is
                    // not overwritten.
                    mImgBack = null;
                    mImgBackTimeWaiting = 0;
                    mStillInCatchingScreen = true;
                    mScreenCaptureListener.onSuccess("");

                    // 每秒检查一次截图是否已回传，最多等待 IMG_BACK_TIME_LIMIT 秒
                    while (null == mImgBack && mImgBackTimeWaiting <= IMG_BACK_TIME_LIMIT) {
                        mImgBackTimeWaiting++;
                        Thread.sleep(1000);
                    }
                    mStillInCatchingScreen = false;
                    Log.e("截图等待时间： " + mImgBackTimeWaiting);
                    return mImgBack;

                } catch (InterruptedException e) {
                    Log.e("caputureImage :  Exception == " + e.getMessage());
                }

                Log.e("截屏为null");
                return null;
            }
        });
        Log.e("YSDK api regShareCallBack");
        // The share callbacks only log the share type, extra info and, on error, the YSDK code and
        // message. Nothing is passed back to the game.
        ShareApi.getInstance().regShareCallBack(new ShareCallBack() {

            public void onSuccess(ShareRet ret) {
                Log.e("分享成功！  分享路径：" + ret.shareType.name() + " 透传信息：" + ret.extInfo);
            }

            public void onError(ShareRet ret) {
                Log.e("分享失败  分享路径：" + ret.shareType.name() + " 错误码：" + ret.retCode + " 错误信息：" + ret.retMsg + " 透传信息：" + ret.extInfo);
            }

            public void onCancel(ShareRet ret) {
                Log.e("分享用户取消！  分享路径：" + ret.shareType.name() + " 透传信息：" + ret.extInfo);

            }
        });
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        Log.e("YSDK onResume");
        YSDKApi.onResume((Activity) context);
    }

    @Override
    public void onPause(Context context) {
        super.onPause(context);
        Log.e("YSDK onPause");
        YSDKApi.onPause((Activity) context);
    }

    @Override
    public void onStop(Context context) {
        super.onStop(context);
        Log.e("YSDK onStop");
        YSDKApi.onStop((Activity) context);
    }

    @Override
    public void onDestroy(Context context) {
        super.onDestroy(context);
        Log.e("YSDK onDestroy");
        YSDKApi.onDestroy((Activity) context);
    }

    @Override
    public void onRestart(Context context) {
        super.onRestart(context);
        Log.e("YSDK onRestart");
        YSDKApi.onRestart((Activity) context);
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        super.onNewIntent(context, intent);
        Log.e("YSDK onNewIntent");
        // Later intents are forwarded as well, which covers a WX login result arriving while the
        // activity already exists.
        YSDKApi.handleIntent(intent);
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
        Log.e("YSDK onActivityResult");
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(context, requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_YSDK:
                break;
            case REQUEST_PHONE:
                if (isPermissionGranted(grantResults)) {
                    if (mLoginType == 0) {
                        YSDKApi.login(ePlatform.QQ);
                    } else {
                        YSDKApi.login(ePlatform.WX);
                    }
                } else {
                    // On denial the login is not retried and the login callback is not called. The
                    // player has to start login again.
                    Toast.makeText(context, "手机信息获取失败，请到设置中开启相关权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**------------------ Util ----------------------------*/
    /**
     * 申请应用宝需要的权限
     *
     * @param context Context
     * @return 是否有可以继续进行下一项操作 true -> 所有权限均已允许
     */
    public static boolean requestYSDKPermission(Activity context) {
        // Below API 23 permissions are granted at install time, so there is nothing to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean isAllGranted = true;
        // Stops at the first missing permission, and then requests the whole array with
        // REQUEST_YSDK. The return value reports only the state before that request.
        for (String permission : PERMISSION_GDT) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        if (!isAllGranted) {
            context.requestPermissions(PERMISSION_GDT, REQUEST_YSDK);
        }
        return isAllGranted;
    }

    public static boolean requestPhonePermission(Activity context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Returns false while the request dialog is pending, so the caller must wait for
        // onRequestPermissionsResult with REQUEST_PHONE.
        boolean isAllGranted = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (!isAllGranted) {
            context.requestPermissions(PERMISSION_PHONE, REQUEST_PHONE);
        }
        return isAllGranted;
    }

    /**
     * 判断权限申请结果是否全部允许
     *
     * @param grantResults 权限申请结果
     */
    public static boolean isPermissionGranted(int[] grantResults) {
        boolean isAllGrant = true;
        // An empty result array counts as granted because the loop never runs. For example,
        // {GRANTED, DENIED} stops at index 1 and gives false.
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAllGrant = false;
                    break;
                }
            }
        }
        return isAllGrant;
    }

    /**
     * True while the capturer is waiting for an image. It blocks overlapping capture requests and
     * is cleared once the wait loop ends.
     */
    private boolean mStillInCatchingScreen = false;


}
