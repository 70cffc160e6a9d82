package prj.chameleon.velvonex_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.velvonex.common.utils.Log;
import com.velvonex.common.bean.LoginInfo;
import com.velvonex.common.bean.OrdersBean;
import com.velvonex.common.bean.PlayerBean;
import com.velvonex.common.bean.UserUploadBean;
import com.velvonex.common.interfaces.CallBackListener;
import com.velvonex.common.interfaces.ExitCallBackLister;
import com.velvonex.junhaisdkapi.api.ChannelApi;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.SingleSDK;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;
import prj.chameleon.util.JsonMaker;

/**
 * Connects the ChannelApi singleton to the SingleSDK contract: each override forwards to
 * ChannelApi and turns its callbacks into IDispatcherCb.onFinished codes (0 for success and 4 for
 * failure on init, login and buy; 22/23 for logout; 25/26 for exit; 40/41 for player info). Login
 * builds a session ID from the channel id, the package id and the authorize code, and onLoginRsp
 * later passes that ID back to ChannelApi.loginBack. State is shared between calls: uploadUserData
 * caches the role data that buy reads for the server name, and init stores the activity that
 * onLoginRsp uses, so init must run first. The lifecycle hooks just forward to ChannelApi.
 */
public class VelvonexSdkChannelAPI extends SingleSDK {

    /**
     * Set at the end of init, whatever the outcome of the channel init, and used only by
     * onLoginRsp; it stays null if init never ran.
     */
    private Activity mActivity;

    /**
     * Overwritten by each login call, so a reply still pending from an earlier login is reported
     * to the newest callback.
     */
    private IDispatcherCb loginCb;

    /**
     * The last role data passed to uploadUserData; buy takes the server name from it and uses ""
     * before any upload.
     */
    private UserUploadParam uploadParams;

    @Override
    public void init(Activity activity, boolean isDebug, IDispatcherCb dispatcherCb) {
        Log.d("velvonex init");

        ChannelApi.getInstance().init(activity, new CallBackListener<String>() {

            @Override
            public void onSuccess(String s) {
                Log.d("velvonex init success");

                Log.d("velvonex setLogoutCallback");

                // The logout listener is registered only after init succeeds, so if init fails,
                // channel-side logouts are never forwarded.
                ChannelApi.getInstance().setLogoutListener(new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String o) {
                        Log.d("velvonex setLogoutCallback success");
                        // accountActionListener is an inherited field and may still be null at
                        // this point, so the logout notice is dropped rather than sent.
                        if (accountActionListener != null) {
                            accountActionListener.onAccountLogout();
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        Log.d("velvonex setLogoutCallback fail");
                    }
                });

                dispatcherCb.onFinished(0, null);
            }

            @Override
            public void onFailure(int i, String s) {
                Log.d("velvonex init fail");
                dispatcherCb.onFinished(4, null);
            }
        });

        mActivity = activity;

    }

    @Override
    public void login(final Activity activity, final IDispatcherCb dispatcherCb, IAccountActionListener accountActionListener) {
        super.login(activity, dispatcherCb, accountActionListener);
        Log.d("velvonex login");
        loginCb = dispatcherCb;

        ChannelApi.getInstance().login(activity, new CallBackListener<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                Log.d("velvonex login success");
                userInfo = new UserInfo();
                // uid and name are fixed literals; the session ID is the only value that varies
                // from one login to the next.
                userInfo.uid = "uid";
                userInfo.name = "name";
                // Example: channel id 12, package id 34 and authorize code abc give "12#34#abc".
                userInfo.sessionID = ChannelApi.getInstance().getChannelId(activity) + "#" + ChannelApi.getInstance().getPackageId(activity) + "#" + loginInfo.getAuthorizeCode();

                Log.d("session id created");
                // URL_SAFE uses - and _ in place of + and /, and NO_WRAP drops line breaks;
                // "12#34#abc" encodes to "MTIjMzQjYWJj".
                userInfo.sessionID = Base64.encodeToString(userInfo.sessionID.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
                JSONObject param = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name, userInfo.sessionID, mChannelId, false, "");
                Log.d("velvonex userInfo: " + userInfo.toString());
                loginCb.onFinished(0, param);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.d("velvonex login fail");
                loginCb.onFinished(4, null);
            }
        });
    }

    @Override
    public boolean onLoginRsp(String result) {
        // ChannelApi.loginBack runs only when the base class accepts the response, and it receives
        // the session ID as the access token and the literal uid.
        boolean flag = super.onLoginRsp(result);
        if (flag) {
            Log.d("velvonex loginback");
            com.velvonex.common.bean.UserInfo userInfo = new com.velvonex.common.bean.UserInfo();
            userInfo.setAccessToken(this.userInfo.sessionID);
            userInfo.setUserId(this.userInfo.uid);
            userInfo.setExtraData("");
            ChannelApi.getInstance().loginBack(mActivity, userInfo);
        }
        return flag;
    }

    @Override
    public void logout(Activity activity, final IDispatcherCb dispatcherCb) {
        Log.d("velvonex logout");
        // When the caller passes a callback, success reports 22 and failure reports 23; with no
        // callback, success goes to accountActionListener and failure is only logged.
        ChannelApi.getInstance().logout(activity, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                Log.d("velvonex logout success");
                if (dispatcherCb != null) {
                    dispatcherCb.onFinished(22, null);
                }else {
                    if (accountActionListener != null) {
                        accountActionListener.onAccountLogout();
                    }
                }

            }

            @Override
            public void onFailure(int i, String s) {
                Log.d("velvonex logout fail");
                if (dispatcherCb != null) {
                    dispatcherCb.onFinished(23, null);
                }
            }
        });
    }

    @Override
    public void buy(Activity activity, PayParam jhPayParam, final IDispatcherCb dispatcherCb) {
        Log.d("velvonex buy");

        // The currency is fixed to CNY, and the amount comes from getRealPayMoney; the other
        // fields are copied one-to-one from PayParam.
        OrdersBean orderBean = new OrdersBean();
        orderBean.setCpCurrency("CNY");
        orderBean.setCpMoney(jhPayParam.getRealPayMoney());
        orderBean.setCpOrderNo(jhPayParam.getOrderId());
        orderBean.setNotifyUrl(jhPayParam.getNotifyUrl());
        orderBean.setPayInfo(jhPayParam.getPayInfo());
        orderBean.setProductId(jhPayParam.getProductID());
        orderBean.setProductName(jhPayParam.getProductName());
        orderBean.setProductCount(jhPayParam.getProductCount());
        orderBean.setRoleId(jhPayParam.getRoleId());
        orderBean.setRoleName(jhPayParam.getRoleName());
        orderBean.setServerId(jhPayParam.getServerId());
        // Uses "" if uploadUserData has not run yet.
        orderBean.setServerName(
                uploadParams == null ? "" : uploadParams.getServerName());
        Log.d("jh sdk CpOrderBean == " + orderBean);
        ChannelApi.getInstance().pay(activity, orderBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                Log.d("velvonex buy success");
                dispatcherCb.onFinished(0, null);
            }

            @Override
            public void onFailure(int i, String s) {
                Log.d("velvonex buy fail");
                dispatcherCb.onFinished(4, null);
            }
        });

    }


    @Override
    public void getPlayerInfo(final Activity activity, final IDispatcherCb cb) {
        // The method both asks ChannelApi for player data, which reports through the async
        // callback, and, right after that request, reports code 40 with empty fields.
        JSONObject playerResult = new JSONObject();

        ChannelApi.getInstance().getPlayInfo(activity, new CallBackListener<PlayerBean>() {
            @Override
            public void onSuccess(PlayerBean playerBean) {
                // 105 reports 40 with blank fields, 106 hands off to the base-class flow, and any
                // other code reports 41 with the bean's fields, each null replaced by "".
                int retcode = playerBean.getRetCode();
                try {
                    if (retcode == 105) {
                        JSONObject playerResult = new JSONObject();
                        playerResult.put("age", "");
                        playerResult.put("is_adult", "");
                        playerResult.put("real_name_authentication", "");
                        playerResult.put("mobile", "");
                        playerResult.put("real_name", "");
                        playerResult.put("id_card", "");
                        Log.d("getPlayerInfo result is Constants.ErrorCode.AUTHENTICATION_UNKNOWN");
                        cb.onFinished(40, playerResult);
                    } else if (retcode == 106) {
                        // 未实名：交给默认的实名流程处理
                        Log.d("getPlayerInfo result is Constants.ErrorCode.AUTHENTICATION_NEVER");
                        VelvonexSdkChannelAPI.super.getPlayerInfo(activity, cb);
                    } else {
                        JSONObject playerResult = new JSONObject();
                        playerResult.put("age", playerBean.getAge() == null ? "" : playerBean.getAge());
                        playerResult.put("is_adult", playerBean.getIsAdult() == null ? "" : playerBean.getIsAdult());
                        playerResult.put("real_name_authentication", playerBean.getRealNameAuthentication() == null ? "" : playerBean.getRealNameAuthentication());
                        playerResult.put("mobile", playerBean.getMobile() == null ? "" : playerBean.getMobile());
                        playerResult.put("real_name", playerBean.getRealName() == null ? "" : playerBean.getRealName());
                        playerResult.put("id_card", playerBean.getIdCard() == null ? "" : playerBean.getIdCard());
                        Log.d("getPlayerInfo result is Constants.ErrorCode.AUTHENTICATION_OK");
                        cb.onFinished(41, playerResult);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                // If the channel request fails, the base-class getPlayerInfo handles the callback
                // instead.
                VelvonexSdkChannelAPI.super.getPlayerInfo(activity, cb);
            }
        });
        Log.d("velvonex getPlayerInfo");
        try {

            // All six keys are set to "", so the caller receives the same shape of object as in
            // the channel reply.
            playerResult.put("age", "");
            playerResult.put("is_adult", "");
            playerResult.put("real_name_authentication", "");
            playerResult.put("mobile", "");
            playerResult.put("real_name", "");
            playerResult.put("id_card", "");
            Log.d("getPlayerInfo result is Constants.ErrorCode.AUTHENTICATION_UNKNOWN");
            cb.onFinished(40, playerResult);
        } catch (JSONException e) {
            // A JSONException here falls back to the base-class handling.
            super.getPlayerInfo(activity, cb);
        }
    }

    @Override
    public void uploadUserData(Activity activity, UserUploadParam jhUserParam) {
        // The base class sees the data first, and then the parameters are cached for later calls
        // to buy.
        super.uploadUserData(activity, jhUserParam);
        uploadParams = jhUserParam;
        UserUploadBean userUploadBean = new UserUploadBean();
        userUploadBean.setServerId(jhUserParam.getServerId());
        userUploadBean.setServerName(jhUserParam.getServerName());
        userUploadBean.setRoleId(jhUserParam.getRoleId());
        userUploadBean.setRoleName(jhUserParam.getRoleName());
        userUploadBean.setPartyName(jhUserParam.getPartyName());
        userUploadBean.setRoleLevel(jhUserParam.getRoleLevel());
        userUploadBean.setVipLevel(jhUserParam.getVipLevel());
        userUploadBean.setBalance(jhUserParam.getBalance());
        userUploadBean.setRoleCreateTime(jhUserParam.getRoleCreateTime());
        userUploadBean.setRoleUpdateTime(jhUserParam.getRoleUpdateTime());
        // Only action types 1, 2 and 3 are copied; any other value leaves the bean's default
        // action type unchanged.
        if (jhUserParam.getActionType() == 1) {
            userUploadBean.setActionType(1);
        } else if (jhUserParam.getActionType() == 2) {
            userUploadBean.setActionType(2);
        } else if (jhUserParam.getActionType() == 3) {
            userUploadBean.setActionType(3);
        }
        ChannelApi.getInstance().uploadUserData(activity, userUploadBean);
    }

    @Override
    public void exit(Activity activity, final IDispatcherCb dispatcherCb) {
        Log.d("velvonex exit");

        // Confirming the exit reports 25 with content 32, cancelling reports 25 with content 33,
        // and the case with no exit dialog reports 26 with null.
        ChannelApi.getInstance().exit(activity, new ExitCallBackLister() {
            @Override
            public void onExitSuccess() {
                Log.d("velvonex onExitDialogSuccess");
                try {
                    JSONObject cbJson = new JSONObject();
                    cbJson.put("msg", "退出游戏");
                    cbJson.put("content", 32);
                    cbJson.put("extra", "");
                    dispatcherCb.onFinished(25, cbJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onExitCancel() {
                Log.d("velvonex onExitDialogCancel");
                try {
                    JSONObject cbJson = new JSONObject();
                    cbJson.put("msg", "继续游戏");
                    cbJson.put("content", 33);
                    cbJson.put("extra", "");
                    dispatcherCb.onFinished(25, cbJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNotExitDialog() {
                Log.d("velvonex  onNotExitDialog");
                dispatcherCb.onFinished(26, null);
            }
        });
    }

    /**
     * Each lifecycle hook from here to the end forwards straight to the ChannelApi method of the
     * same name.
     */
    @Override
    public void onResume(Activity activity) {
        Log.d("velvonex onResume");
        ChannelApi.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Log.d("velvonex onPause");
        ChannelApi.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Log.d("velvonex onStop");
        ChannelApi.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.d("velvonex onDestroy");
        ChannelApi.getInstance().onDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d("velvonex onActivityResult");
        ChannelApi.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d("velvonex onRequestPermissionsResult");
        ChannelApi.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Activity activity) {
        Log.d("velvonex onCreate");
        // A new empty Bundle is passed in, so ChannelApi never receives any saved instance state.
        ChannelApi.getInstance().onCreate(activity, new Bundle());
    }

    @Override
    public void onStart(Activity activity) {
        Log.d("velvonex onStart");
        ChannelApi.getInstance().onStart(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Log.d("velvonex onNewIntent");
        ChannelApi.getInstance().onNewIntent(activity, intent);
    }

    @Override
    public void onRestart(Activity activity) {
        Log.d("velvonex onRestart");
        ChannelApi.getInstance().onRestart(activity);
    }

}
