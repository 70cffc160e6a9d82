/*
 * Defines the abstract base that each channel extends. Subclasses must supply init, login,
 * loginBack, logout, pay, exit and initChannel. The other operations and the lifecycle callbacks
 * do nothing by default, so a channel overrides only what it supports. Project holds one Channel
 * and forwards its public calls and Activity lifecycle events to it. The only state kept here is a
 * ConfigIDBean, built from jh_config.json on the first request and then cached on the instance.
 */
package com.velvonex.common.parse.channel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.velvonex.common.bean.ConfigIDBean;
import com.velvonex.common.bean.LoginInfo;
import com.velvonex.common.bean.OrderInfo;
import com.velvonex.common.bean.PlayerBean;
import com.velvonex.common.bean.UserInfo;
import com.velvonex.common.bean.UserUploadBean;
import com.velvonex.common.interfaces.CallBackListener;
import com.velvonex.common.interfaces.ExitCallBackLister;
import com.velvonex.common.interfaces.LifeCycleInterface;
import com.velvonex.common.utils.ChannelConfigUtil;

import org.json.JSONObject;

public abstract class Channel implements LifeCycleInterface{

    /**
     * Public and assigned from outside this class; within it, only toString reads it.
     */
    public ChannelBeanList.ChannelBean channelBean;
    /**
     * Cache for getConfigIDBean: null until the first call, then reused for the life of this
     * instance.
     */
    private ConfigIDBean mConfigIDBean;

    /**
     * Channel-specific setup hook that each concrete subclass must implement.
     */
    protected abstract void initChannel();

    /**
     * 登录接口
     *
     * @param activity 上下文
     * @param callBackListener 登陆回调
     */
    public abstract void login(Context activity, CallBackListener<LoginInfo> callBackListener);

    /**
     * 登陆后的事件
     *
     * @param activity 上下文
     * @param userInfo 用户信息
     */
    public abstract void loginBack(Context activity, UserInfo userInfo);

    /**
     * 调用退出接口
     *
     * @param activity 上下文
     * @param callBackListener 登出回调
     */
    public abstract void logout(Context activity, CallBackListener callBackListener);

    /**
     * 支付接口
     *
     * @param activity 上下文
     * @param orderInfo 订单信息
     * @param callBackListener 支付回调
     */
    public abstract void pay(Context activity, OrderInfo orderInfo, CallBackListener callBackListener);

    /**
     * 调用退出接口
     * @param activity 上下文
     */
    public abstract void exit(Context activity, ExitCallBackLister exitCallBackLister);

    /**
     * 上传用户信息
     *
     * @param context 上下文
     * @param userUploadBean 用户信息上传类
     */
    public void uploadUserData(final Context context, UserUploadBean userUploadBean) {

    }

    /**
     * 初始化接口
     *
     * @param context 上下文
     * @param callBackListener 初始化回调
     */
    public abstract void init(final Context context, CallBackListener<String> callBackListener);

    /**
     * 角色接口
     *
     * @param activity 上下文
     * @param callBackListener 角色信息回调
     */
    public void getPlayInfo(final Context activity, final CallBackListener<PlayerBean> callBackListener) {


    }

    /**
     * This setter and the next two are no-ops by default, so a callback or bitmap passed to them
     * is ignored unless a subclass overrides them.
     */
    public void setScreenCapturer(final CallBackListener callBackListener) {


    }

    public void setScreenImageBack(Context activity, Bitmap bitmap) {


    }

    public void setLogoutListener(CallBackListener<String> callBack) {

    }

    /**
     * Returns null unless a subclass overrides it, so callers must handle a null version.
     */
    public String getChannelVersion(){
        return null;
    }

    /**
     * 进入平台接口
     * @param context
     * @param enterPlatformCallBackLister
     */
    public void enterPlatform(final Context context, CallBackListener enterPlatformCallBackLister) {

    }

    /**
     * 通过 activity 获取横竖屏信息
     *
     * @param context 上下文
     * @return 横竖屏
     */
    public boolean getOrientation(Context context) {
        // True only for ORIENTATION_LANDSCAPE; portrait and ORIENTATION_UNDEFINED both give false.
        // The current configuration is read on each call, so the result follows rotations.
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 通过配置参数获取相关的ID
     * @param context
     * @return
     */
    protected ConfigIDBean getConfigIDBean(Context context){

        // Once the bean is built, later calls return it as is, so changes to the config file after
        // the first read are not seen by this instance.
        if (mConfigIDBean != null) {
            return mConfigIDBean;
        }

        // The config is looked up by file name through the shared ChannelConfigUtil instance.
        JSONObject jsonObject = ChannelConfigUtil.getInstance().getConfigJson(context, "jh_config.json");

        // optString returns an empty string for an absent key, so a missing entry leaves that
        // field empty rather than null.
        mConfigIDBean = new ConfigIDBean();
        mConfigIDBean.setGameId(jsonObject.optString("GAME_ID"));
        mConfigIDBean.setChannelId(jsonObject.optString("CHANNEL_ID"));
        mConfigIDBean.setPackageId(jsonObject.optString("PACKAGE_ID"));
        mConfigIDBean.setAppName(jsonObject.optString("APP_NAME"));
        mConfigIDBean.setAppId(jsonObject.optString("APP_ID"));
        mConfigIDBean.setAppKey(jsonObject.optString("APP_KEY"));
        mConfigIDBean.setAppSecret(jsonObject.optString("APP_SECRET"));
        mConfigIDBean.setRate(jsonObject.optString("RATE"));

        return mConfigIDBean;
    }

    /**
     * Lifecycle callbacks default to no-ops. Project forwards each Activity event here, so a
     * subclass overrides only the ones it needs.
     */
    @Override
    public void onCreate(Context activity, Bundle savedInstanceState) {

    }

    @Override
    public void onStart(Context activity) {

    }

    @Override
    public void onResume(Context activity) {

    }

    @Override
    public void onPause(Context activity) {

    }

    @Override
    public void onStop(Context activity) {

    }

    @Override
    public void onRestart(Context activity) {

    }

    @Override
    public void onDestroy(Context activity) {

    }

    @Override
    public void onNewIntent(Context activity, Intent intent) {

    }

    @Override
    public void onActivityResult(Context activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Context activity, int requestCode, String[] permissions
            , int[] grantResults) {

    }

    @Override
    public void onWindowFocusChanged(Context activity, boolean hasFocus) {

    }

    @Override
    public void onSaveInstanceState(Context activity, Bundle outState) {

    }

    @Override
    public void onConfigurationChanged(Context activity, Configuration newConfig) {

    }

    @Override
    public String toString() {
        // Shows only channelBean, using that object's own toString.
        return "Channel{" +
                "channelBean=" + channelBean +
                '}';
    }
}
