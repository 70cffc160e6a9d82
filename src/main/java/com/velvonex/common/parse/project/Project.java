/*
 * Abstract base for a project that fronts one Channel. initProject fetches the channel from
 * ChannelManager once, and each operation then forwards to it. exit, loginBack, logout,
 * getPlayInfo and uploadUserData first check InitManager's shared initState. When it is false they
 * show a short toast and return without calling the channel. init is unguarded and sets that flag
 * from the channel's init result. Lifecycle methods log and forward unconditionally. initProject
 * must run before any forwarding call, because channel stays null until then.
 */
package com.velvonex.common.parse.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.velvonex.common.bean.LoginInfo;
import com.velvonex.common.bean.OrderInfo;
import com.velvonex.common.bean.PlayerBean;
import com.velvonex.common.bean.UserInfo;
import com.velvonex.common.bean.UserUploadBean;
import com.velvonex.common.interfaces.CallBackListener;
import com.velvonex.common.interfaces.ExitCallBackLister;
import com.velvonex.common.parse.channel.Channel;
import com.velvonex.common.parse.channel.ChannelManager;
import com.velvonex.common.parse.init.InitManager;
import com.velvonex.common.utils.MetaInfo;

public abstract class Project {

    /**
     * Built from the runtime subclass name, so log lines name the concrete project.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Set by loginBack only after the init check passes; getUserInfo creates an empty one when
     * none was stored.
     */
    private UserInfo mUserInfo;
    /**
     * Guards initProject so the channel is fetched at most once per instance.
     */
    private boolean hasInited;
    protected Channel channel;

    /**
     * Package-private; within this class, only toString reads it.
     */
    ProjectBeanList.ProjectBean projectBean;

    /**
     * Being synchronized and checking hasInited means concurrent or repeated calls fetch the
     * channel only once; later calls only log.
     */
    protected synchronized void initProject() {

        Log.e(TAG, getClass().getSimpleName() + " initProject" + ", hasInited = " + hasInited);
        if (!hasInited) {
            channel = ChannelManager.getInstance().getChannel();
            hasInited = true;
        }
    }

    /**
     * 登录接口
     *
     * @param activity
     */
    public abstract void login(Activity activity, CallBackListener<LoginInfo> callBackListener);

    /**
     * 注册接口
     *
     * @param activity
     * @param object
     */
    public void onRegister(Activity activity, Object object) {

    }

    /**
     * 支付接口
     *
     * @param activity
     * @param orderInfo
     * @param callBackListener
     */
    public abstract void pay(Activity activity, OrderInfo orderInfo, CallBackListener callBackListener);

    /**
     * 调用退出接口
     *
     * @param activity
     */
    public void onExit(Activity activity) {

    }

    /**
     * 退出接口
     *
     * @param activity
     */
    public void exit(Activity activity, ExitCallBackLister exitCallBackLister) {
        Log.e(TAG, "exit");
        // initState is shared through the InitManager singleton, so a failed init on any project
        // blocks this call too.
        if (!InitManager.getInstance().getInitState()) {
            Toast.makeText(activity, "请先初始化", Toast.LENGTH_SHORT).show();
            return;
        }
        channel.exit(activity, exitCallBackLister);
    }

    /**
     * 登录事件
     *
     * @param activity
     * @param object
     */
    public void onLogin(Activity activity, Object object) {

    }

    /**
     * 登陆后的事件
     *
     * @param activity
     * @param userInfo
     */
    public void loginBack(Activity activity, UserInfo userInfo) {
        // On the toast path the user is not stored, so getUserInfo keeps returning the earlier
        // user or an empty one.
        if (!InitManager.getInstance().getInitState()) {
            Toast.makeText(activity, "请先初始化", Toast.LENGTH_SHORT).show();
            return;
        }
        mUserInfo = userInfo;
        channel.loginBack(activity, userInfo);
    }

    /**
     * 调用退出接口
     *
     * @param activity
     * @param callBackListener
     */
    public void logout(Activity activity, CallBackListener callBackListener) {
        Log.e(TAG, "logout");
        if (!InitManager.getInstance().getInitState()) {
            Toast.makeText(activity, "请先初始化", Toast.LENGTH_SHORT).show();
            return;
        }
        channel.logout(activity, callBackListener);
    }

    /**
     * 调用退出接口
     *
     * @param activity
     */
    public void onLogout(Activity activity) {

    }

    /**
     * 支付接口
     *
     * @param activity
     * @param object
     */
    public void onPay(Activity activity, Object object) {

    }

    public void getPlayInfo(Activity activity, CallBackListener<PlayerBean> callBackListener) {
        if (!InitManager.getInstance().getInitState()) {
            Toast.makeText(activity, "请先初始化", Toast.LENGTH_SHORT).show();
            return;
        }
        channel.getPlayInfo(activity, callBackListener);
    }

    /**
     * Unlike the guarded calls, this setter and the next two forward without checking initState,
     * so they work before init but still need initProject to have set channel.
     */
    public void setScreenImageBack(Activity activity, Bitmap bitmap) {
        channel.setScreenImageBack(activity, bitmap);
    }

    public void setLogoutListener(CallBackListener<String> callBack) {
        channel.setLogoutListener(callBack);
    }

    public void setScreenCapturer(CallBackListener callBackListener) {
        channel.setScreenCapturer(callBackListener);
    }

    /**
     * 初始化接口
     *
     * @param activity
     * @param callBackListener
     */
    public void init(final Activity activity, final CallBackListener callBackListener) {
        Log.e(TAG, "init");
        // The caller's listener is wrapped so the shared flag is updated before the caller hears
        // the result. For example, a failure with code 1 first sets initState false, then passes 1
        // and its message on.
        channel.init(activity, new CallBackListener<String>() {

            @Override
            public void onSuccess(String result) {
                InitManager.getInstance().setInitState(true);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onFailure(int errCode, String errorMsg) {
                InitManager.getInstance().setInitState(false);
                callBackListener.onFailure(errCode, errorMsg);
            }
        });
    }

    /**
     * 上传用户数据
     *
     * @param context
     * @param userUploadBean
     */
    public void uploadUserData(final Context context, UserUploadBean userUploadBean) {
        Log.e(TAG, "uploadUserData");
        if (!InitManager.getInstance().getInitState()) {
            Toast.makeText(context, "请先初始化", Toast.LENGTH_SHORT).show();
            return;
        }
        channel.uploadUserData(context, userUploadBean);
    }


    /**
     * 获取ChannelId
     *
     * @param context
     * @return
     */
    public String getChannelId(Context context) {
        // These IDs come from MetaInfo, not from the channel, so the three getters work without
        // initProject or init.
        return MetaInfo.getChannelId(context);
    }

    /**
     * 获取PackageId
     *
     * @param context
     * @return
     */
    public String getPackageId(Context context) {
        return MetaInfo.getPackageId(context);
    }

    /**
     * 获取gameId
     *
     * @param context
     * @return
     */
    public String getGameId(Context context) {
        return MetaInfo.getGameId(context);
    }

    /**
     * {@link Activity#onCreate(Bundle)}
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Lifecycle forwarding has no initState check, so the channel receives these events even
        // before init or after it fails.
        Log.e(TAG, "onCreate");
        channel.onCreate(activity, savedInstanceState);
    }

    /**
     * {@link Activity#onStart()}
     */
    public void onStart(Activity activity) {
        Log.e(TAG, "onStart");
        channel.onStart(activity);
    }

    /**
     * {@link Activity#onRestart()}
     */
    public void onRestart(Activity activity) {
        Log.e(TAG, "onRestart");
        channel.onRestart(activity);
    }

    /**
     * {@link Activity#onResume()}
     */
    public void onResume(Activity activity) {
        Log.e(TAG, "onResume");
        channel.onResume(activity);
    }

    /**
     * {@link Activity#onPause()}
     */
    public void onPause(Activity activity) {
        Log.e(TAG, "onPause");
        channel.onPause(activity);
    }

    /**
     * {@link Activity#onStop()}
     */
    public void onStop(Activity activity) {
        Log.e(TAG, "onStop");
        channel.onStop(activity);
    }

    /**
     * {@link Activity#onDestroy()}
     */
    public void onDestroy(Activity activity) {
        Log.e(TAG, "onDestroy");
        channel.onDestroy(activity);
    }

    /**
     * {@link Activity#onActivityResult(int, int, Intent)}
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult");
        channel.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * {@link Activity#onRequestPermissionsResult(int, String[], int[])}
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.e(TAG, "onRequestPermissionsResult");
        channel.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * {@link Activity#onNewIntent(Intent)}
     */
    public void onNewIntent(Activity activity, Intent intent) {
        Log.e(TAG, "onNewIntent");
        channel.onNewIntent(activity, intent);
    }

    /**
     * {@link Activity#onWindowFocusChanged(boolean)}
     */
    public void onWindowFocusChanged(Context activity, boolean hasFocus) {
        // This method and the next two take any Context rather than an Activity, matching the
        // Channel signatures they call.
        Log.e(TAG, "onWindowFocusChanged");
        channel.onWindowFocusChanged(activity, hasFocus);
    }

    /**
     * {@link Activity#onSaveInstanceState(Bundle)}
     */
    public void onSaveInstanceState(Context activity, Bundle outState) {
        Log.e(TAG, "onSaveInstanceState");
        channel.onSaveInstanceState(activity, outState);
    }

    /**
     * {@link Activity#onConfigurationChanged(Configuration)}
     */
    public void onConfigurationChanged(Context activity, Configuration newConfig) {
        Log.e(TAG, "onConfigurationChanged");
        channel.onConfigurationChanged(activity, newConfig);
    }

    /**
     * On first use without a login this creates an empty UserInfo, so callers never get null. That
     * object is kept until loginBack replaces it.
     */
    public UserInfo getUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    /**
     * hasInited shows whether initProject has already bound a channel.
     */
    @Override
    public String toString() {
        return "Project{" +
                "projectBean=" + projectBean +
                ", hasInited=" + hasInited +
                '}';
    }

}
