/*
 * Routes a game's SDK calls to one channel Project and, for lifecycle, login, logout, pay and exit
 * events, also to PluginManager, while reporting role events to JHAnalysisCenter. The class is a
 * lazily created singleton, and its Project is looked up once, under the name "project", when the
 * instance is built. uploadUserData stores the last role bean, and onDestroy and logout reuse it
 * for their exit and logout reports, so neither reports anything until a role has been uploaded.
 * pay keeps the last reported pay type in an instance field and reuses it for later failed
 * payments.
 */
package com.velvonex.junhaisdkapi.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.velvonex.analysis.JHAnalysisCenter;
import com.velvonex.analysis.model.JHADRole;
import com.velvonex.analysis.model.JHADUser;
import com.velvonex.base.plugin.PluginManager;
import com.velvonex.common.bean.LoginBean;
import com.velvonex.common.bean.LoginInfo;
import com.velvonex.common.bean.OrderInfo;
import com.velvonex.common.bean.OrdersBean;
import com.velvonex.common.bean.PlayerBean;
import com.velvonex.common.bean.UserInfo;
import com.velvonex.common.bean.UserUploadBean;
import com.velvonex.common.interfaces.CallBackListener;
import com.velvonex.common.interfaces.ExitCallBackLister;
import com.velvonex.common.net.bean.DeviceInfo;
import com.velvonex.common.parse.project.Project;
import com.velvonex.common.parse.project.ProjectManager;
import com.velvonex.common.utils.MetaInfo;
import com.velvonex.common.utils.StrUtil;

public class ChannelApi {

    /**
     * Looked up once in the constructor and never reassigned afterwards.
     */
    private Project project;
    private final String TAG = getClass().getSimpleName();
    private static volatile ChannelApi INSTANCE;
    /**
     * Pay type from the most recent successful payment whose result carried a "payType" entry; it
     * is kept across orders, applied to later failures, and null until such a success happens.
     */
    private String mPayType;
    /**
     * Last bean passed to uploadUserData; it is never cleared, so after a logout, onDestroy still
     * reports the previous role.
     */
    private UserUploadBean userUploadBean;

    private ChannelApi() {
        project = ProjectManager.getInstance().getProject("project");
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads that both saw null
     * from building two instances.
     */
    public static ChannelApi getInstance() {
        if (INSTANCE == null) {
            synchronized (ChannelApi.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChannelApi();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Each lifecycle hook forwards to the project first and then to PluginManager, so plugins see
     * the event after the channel has handled it.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        project.onCreate(activity, savedInstanceState);
        PluginManager.getInstance().onCreate(activity, savedInstanceState);
    }

    public void onStart(Activity activity) {
        project.onStart(activity);
        PluginManager.getInstance().onStart(activity);
    }

    public void onResume(Activity activity) {
        project.onResume(activity);
        PluginManager.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        project.onPause(activity);
        PluginManager.getInstance().onPause(activity);
    }

    public void onStop(Activity activity) {
        project.onStop(activity);
        PluginManager.getInstance().onStop(activity);
    }

    public void onRestart(Activity activity) {
        project.onRestart(activity);
        PluginManager.getInstance().onRestart(activity);
    }

    /**
     * After forwarding, reports an exit to analytics with the current user id and the last
     * uploaded role, but only if uploadUserData has run at least once.
     */
    public void onDestroy(Activity activity) {
        project.onDestroy(activity);
        PluginManager.getInstance().onDestroy(activity);
        if (userUploadBean != null) {
            JHADUser mUser = new JHADUser();
            mUser.setUserId(project.getUserInfo().getUserId());
            JHADRole mRole = new JHADRole();
            // Role level becomes text through string concatenation, so a level of 12 is sent as
            // "12".
            mRole.setRoleLevel("" + userUploadBean.getRoleLevel());
            mRole.setRoleName(userUploadBean.getRoleName());
            mRole.setServerId(userUploadBean.getServerId());
            mRole.setServerName(userUploadBean.getServerName());
            mRole.setRoleId(userUploadBean.getRoleId());
            JHAnalysisCenter.onExit(activity, mUser, mRole);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        project.onNewIntent(activity, intent);
        PluginManager.getInstance().onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        project.onActivityResult(activity, requestCode, resultCode, data);
        PluginManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int request, String[] permissions, int[] results) {
        project.onRequestPermissionsResult(activity, request, permissions, results);
        PluginManager.getInstance().onRequestPermissionsResult(activity, request, permissions, results);
    }

    /**
     * The project is initialised first; analytics then starts with ids read from app metadata
     * through MetaInfo rather than from the project getters below, plus the game version from
     * DeviceInfo.
     */
    public void init(Activity activity, CallBackListener<String> initCallBackListener) {
        project.init(activity, initCallBackListener);
        JHAnalysisCenter.init(activity, MetaInfo.getGameId(activity), MetaInfo.getChannelId(activity), MetaInfo.getPackageId(activity), DeviceInfo.getGameVersion(activity));
    }

    /**
     * 登录接口
     *
     * @param loginInfoCallBackListener 登录回调
     */
    public void login(Activity activity, CallBackListener<LoginInfo> loginInfoCallBackListener) {
        project.login(activity, loginInfoCallBackListener);
    }

    /**
     * Passes the logged-in user to the project, then to plugins through onLogin.
     */
    public void loginBack(Activity activity, UserInfo userInfo) {
        project.loginBack(activity, userInfo);
        PluginManager.getInstance().onLogin(activity, userInfo);
    }

    /**
     * Builds a UserInfo from the old bean and delegates, so plugins get onLogin once.
     */
    @Deprecated
    public void loginBack(Activity activity, LoginBean loginBean) {
        // Copies only the access token, extra data and user id from the old bean, then goes
        // through the main loginBack so plugins are notified once.
        UserInfo userInfo = new UserInfo();
        userInfo.setAccessToken(loginBean.getAccessToken());
        userInfo.setExtraData(loginBean.getExtraData());
        userInfo.setUserId(loginBean.getUserId());
        loginBack(activity, userInfo);
    }

    /**
     * 注销接口
     *
     * @param logoutCallBackListener 注销回调
     */
    public void logout(Activity activity, CallBackListener logoutCallBackListener) {
        // Plugin and analytics logout events are sent as soon as the project call returns; this
        // method does not wait on logoutCallBackListener.
        project.logout(activity, logoutCallBackListener);
        PluginManager.getInstance().onLogout(activity);
        if (userUploadBean != null) {
            JHADUser mUser = new JHADUser();
            mUser.setUserId(project.getUserInfo().getUserId());
            JHADRole mRole = new JHADRole();
            mRole.setRoleLevel("" + userUploadBean.getRoleLevel());
            mRole.setRoleName(userUploadBean.getRoleName());
            mRole.setServerId(userUploadBean.getServerId());
            mRole.setServerName(userUploadBean.getServerName());
            mRole.setRoleId(userUploadBean.getRoleId());
            JHAnalysisCenter.onLogoutSuccess(activity, mUser, mRole);
        }
    }

    /**
     * 支付接口
     *
     * @param orderInfo            订单信息
     * @param callBackListener 支付回调
     */
    public void pay(final Activity activity, final OrderInfo orderInfo, final CallBackListener callBackListener) {
        // Wraps the caller's listener so every payment result, success or failure, is also handed
        // to plugins through onPay with paySuccess and payType filled in.
        project.pay(activity, orderInfo, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                // The caller is told first, so code in its onSuccess sees orderInfo before
                // paySuccess and payType are set here.
                callBackListener.onSuccess(result);
                orderInfo.setPaySuccess(true);
                // The pay type is only updated when the result has that entry; a success without
                // it leaves both orderInfo's pay type and mPayType as they were.
                if (StrUtil.object2Map(result).get("payType") != null) {
                    mPayType = StrUtil.object2Map(result).get("payType").toString();
                    orderInfo.setPayType(mPayType);
                }

                PluginManager.getInstance().onPay(activity, orderInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBackListener.onFailure(code, msg);
                orderInfo.setPaySuccess(false);
                // Failures carry no pay type of their own, so the one from the last success is
                // reused: after a success with payType "card", a later failed order is reported to
                // plugins as "card".
                if (!StrUtil.isEmpty(mPayType)) {
                    orderInfo.setPayType(mPayType);
                }
                PluginManager.getInstance().onPay(activity, orderInfo);
            }
        });
    }

    /**
     * 支付接口
     *
     * @param ordersBean           订单信息
     * @param callBackListener 支付回调
     */
    @Deprecated
    public void pay(Activity activity, final OrdersBean ordersBean, final CallBackListener callBackListener) {

        // Copies the old bean field by field; any OrderInfo field not set here keeps its default.
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCurrency(ordersBean.getCpCurrency());
        orderInfo.setMoney(ordersBean.getCpMoney());
        orderInfo.setOrderNo(ordersBean.getCpOrderNo());
        orderInfo.setNotifyUrl(ordersBean.getNotifyUrl());
        orderInfo.setPayInfo(ordersBean.getPayInfo());
        orderInfo.setProductId(ordersBean.getProductId());
        orderInfo.setProductName(ordersBean.getProductName());
        orderInfo.setProductCount(ordersBean.getProductCount());
        orderInfo.setRoleId(ordersBean.getRoleId());
        orderInfo.setRoleName(ordersBean.getRoleName());
        orderInfo.setServerId(ordersBean.getServerId());
        orderInfo.setServerName(ordersBean.getServerName());

        // Goes through the main pay method so plugins are still notified; this wrapper only
        // forwards both results to the old listener.
        pay(activity, orderInfo, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBackListener.onFailure(code, msg);
            }
        });
    }

    /**
     * 退出接口
     *
     * @param exitCallBackLister 执行退出回调
     */
    public void exit(Activity activity, ExitCallBackLister exitCallBackLister) {
        // Plugins get onExit as soon as the project call returns, not from the exit callback.
        project.exit(activity, exitCallBackLister);
        PluginManager.getInstance().onExit(activity);
    }

    @Deprecated
    public void exit(final Activity activity, final com.velvonex.junhaisdkapi.listener.ExitCallBackLister exitCallBackLister) {
        // Adapts the old listener: onExitSuccess maps to onExitDialogSuccess, onExitCancel to
        // onExitDialogCancel, and onNotExitDialog keeps its name.
        exit(activity, new ExitCallBackLister() {
            @Override
            public void onExitSuccess() {
                exitCallBackLister.onExitDialogSuccess();
            }

            @Override
            public void onExitCancel() {
                exitCallBackLister.onExitDialogCancel();
            }

            @Override
            public void onNotExitDialog() {
                exitCallBackLister.onNotExitDialog();
            }
        });
    }


    public void getPlayInfo(Activity activity, CallBackListener<PlayerBean> callBackListener) {
        project.getPlayInfo(activity, callBackListener);
    }

    @Deprecated
    public void setLogoutCallback(CallBackListener<String> callback) {
        // Old name kept as an alias; it only delegates.
        setLogoutListener(callback);
    }

    public void setLogoutListener(CallBackListener<String> callback) {
        project.setLogoutListener(callback);
    }

    public void setScreenImageBack(Activity activity, Bitmap image) {
        project.setScreenImageBack(activity, image);
    }

    public void setScreenCapturer(CallBackListener screenCapturer) {
        project.setScreenCapturer(screenCapturer);
    }

    /**
     * Stores the bean for later logout and exit reports, sends the matching analytics event, then
     * forwards the bean to the project.
     */
    public void uploadUserData(Activity activity, UserUploadBean userUploadBean) {
        this.userUploadBean = userUploadBean;
        int actionType = userUploadBean.getActionType();
        JHADUser mUser = new JHADUser();
        mUser.setUserId(project.getUserInfo().getUserId());
        JHADRole mRole = new JHADRole();
        mRole.setRoleLevel("" + userUploadBean.getRoleLevel());
        mRole.setRoleName(userUploadBean.getRoleName());
        mRole.setServerId(userUploadBean.getServerId());
        mRole.setServerName(userUploadBean.getServerName());
        mRole.setRoleId(userUploadBean.getRoleId());

        // Action types map to analytics events: 1 enter game, 2 create role, 3 role update; any
        // other value sends no event, but the bean is still stored and forwarded.
        if (actionType == 1) {
            JHAnalysisCenter.onEnterGame(activity, mUser, mRole);
        } else if (actionType == 3) {
            JHAnalysisCenter.onRoleUpdate(activity, mUser, mRole);
        } else if (actionType == 2) {
            JHAnalysisCenter.onCreateRole(activity, mUser, mRole);
        }

        project.uploadUserData(activity, userUploadBean);
    }

    /**
     * These ids come from the project, unlike the metadata ids that init passes to analytics.
     */
    public String getGameId(Context context) {
        return project.getGameId(context);
    }

    public String getChannelId(Context context) {
        return project.getChannelId(context);
    }

    public String getPackageId(Context context) {
        return project.getPackageId(context);
    }

    /**
     * These last three hooks go only to the project; plugins are not notified.
     */
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        project.onWindowFocusChanged(activity, hasFocus);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        project.onSaveInstanceState(activity, outState);
    }

    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        project.onConfigurationChanged(activity, configuration);
    }

}
