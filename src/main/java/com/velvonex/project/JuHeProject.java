/*
 * Wraps the channel's login and payment with calls to a backend server. On login, the channel's
 * result is posted to the OAuth URL, and the returned authorize code reaches the caller in a fresh
 * LoginInfo; any custom data from the login is kept in mCustom. On pay, the order and the stored
 * user credentials are posted to the order URL. The response's payment number, notify URL and pay
 * parameters are copied into the OrderInfo, and only then does the channel's own pay start. Both
 * methods only show a toast when InitManager reports no initialization.
 */
package com.velvonex.project;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvonex.common.bean.LoginInfo;
import com.velvonex.common.bean.OrderInfo;
import com.velvonex.common.config.AppConfig;
import com.velvonex.common.interfaces.CallBackListener;
import com.velvonex.common.net.HttpCallBack;
import com.velvonex.common.net.HttpUrl;
import com.velvonex.common.net.bean.CpOrderBean;
import com.velvonex.common.net.bean.LoginBackBean;
import com.velvonex.common.net.bean.PaymentBean;
import com.velvonex.common.net.bean.UserBean;
import com.velvonex.common.parse.init.InitManager;
import com.velvonex.common.parse.project.Project;
import com.velvonex.common.utils.JHDeviceStatistics;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JuHeProject extends Project {
    private final String TAG = getClass().getSimpleName();
    /**
     * Custom data from the latest channel login that carried one; pay() attaches it to order
     * requests. A later login without custom data does not clear it, so the older value stays.
     */
    private Object mCustom;

    @Override
    public void init(final Activity activity, CallBackListener callBackListener) {
        // The base initialization runs first, then device statistics are recorded for the
        // activity.
        super.init(activity, callBackListener);
        JHDeviceStatistics.getInstance().setDeviceStatistics(activity);
    }

    @Override
    public void login(final Activity activity, final CallBackListener<LoginInfo> loginInfoCallBackListener) {
        Log.e(TAG,"login");
        if(!InitManager.getInstance().getInitState()) {
            Toast.makeText(activity, "请先初始化", Toast.LENGTH_SHORT).show();
        }else{
            channel.login(activity, new CallBackListener<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    // TreeMap keeps its keys sorted, so custom comes before login_params when
                    // iterated.
                    Map<String,Object> mParamMap = new TreeMap<>();
                    mParamMap.put("login_params", loginInfo.getLoginParams());
                    if (loginInfo.getCustom() != null) {
                        mParamMap.put("custom", loginInfo.getCustom());
                        mCustom = loginInfo.getCustom();
                    }
                    // The channel's login result is not passed on directly; the server's reply
                    // decides whether the caller sees success.
                    HttpUrl.doJsonPost(activity, AppConfig.URL.OAUTH, mParamMap, new HttpCallBack() {
                        @Override
                        public void onSuccess(Object response) {
                            // The response is parsed with Gson into UserBean, and the authorize
                            // code nested under content becomes the only field set on the returned
                            // LoginInfo.
                            UserBean loginBean = new Gson().fromJson(response.toString(), UserBean.class);
                            LoginInfo info = new LoginInfo();
                            info.setAuthorizeCode(loginBean.getContent().getVelvonex_token().getAuthorize_code());
                            loginInfoCallBackListener.onSuccess(info);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // Server failures and channel failures both reach the caller through
                            // the same onFailure, with their code and message.
                            loginInfoCallBackListener.onFailure(code, msg);
                        }
                    });
                }

                @Override
                public void onFailure(int code, String msg) {
                    loginInfoCallBackListener.onFailure(code, msg);
                }
            });
        }
    }

    @Override
    public void pay(final Activity activity, final OrderInfo orderInfo, final CallBackListener callBackListener) {
        Log.e(TAG, "pay");
        if (!InitManager.getInstance().getInitState()) {
            Toast.makeText(activity, "请先初始化", Toast.LENGTH_SHORT).show();
        } else {
            // The pay type is set to channel both on the OrderInfo and on the PaymentBean sent to
            // the server.
            orderInfo.setPayType("channel");
            Map<String,Object> mParamMap = new TreeMap<>();
            LoginBackBean.ContentEntity.Velvonex_tokenEntity velvonexTokenEntity = new LoginBackBean.ContentEntity.Velvonex_tokenEntity();
            // The access token and user id are read from getUserInfo() on the base Project.
            velvonexTokenEntity.setAccess_token(getUserInfo().getAccessToken());
            LoginBackBean.ContentEntity.UserEntity userEntity = new LoginBackBean.ContentEntity.UserEntity();
            userEntity.setUser_id(getUserInfo().getUserId());
            PaymentBean paymentBean = new PaymentBean();
            paymentBean.setPay_type("channel");
            CpOrderBean cpOrderBean = new CpOrderBean();
            // The order bean copies the caller's order number, notify URL, amount and currency,
            // then nests product, role and server entities built from the same OrderInfo.
            cpOrderBean.setCp_order_no(orderInfo.getCpOrderNo());
            cpOrderBean.setNotify_url(orderInfo.getNotifyUrl());
            cpOrderBean.setCp_money(orderInfo.getCpMoney());
            cpOrderBean.setCp_currency(orderInfo.getCpCurrency());
            CpOrderBean.ProductEntity productEntity = new CpOrderBean.ProductEntity();
            productEntity.setProduct_id(orderInfo.getProductId());
            productEntity.setProduct_name(orderInfo.getProductName());
            cpOrderBean.setProduct(productEntity);
            CpOrderBean.RoleEntity roleEntity = new CpOrderBean.RoleEntity();
            roleEntity.setRole_id(orderInfo.getRoleId());
            roleEntity.setRole_name(orderInfo.getRoleName());
            cpOrderBean.setRole(roleEntity);
            CpOrderBean.ServerEntity serverEntity = new CpOrderBean.ServerEntity();
            serverEntity.setServer_id(orderInfo.getServerId());
            serverEntity.setServer_name(orderInfo.getServerName());
            cpOrderBean.setServer(serverEntity);

            // Request body keys are user, the token, cp_order and payment, plus custom only when a
            // login stored one.
            mParamMap.put("user", userEntity);
            mParamMap.put("velvonex_token", velvonexTokenEntity);
            mParamMap.put("cp_order", cpOrderBean);
            mParamMap.put("payment", paymentBean);
            if(mCustom != null) {
                mParamMap.put("custom", mCustom);
            }
            HttpUrl.doJsonPost(activity, AppConfig.URL.ORDER, mParamMap, new HttpCallBack() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        Log.e("下单返回结果", new Gson().toJson(response.toString()));
                        // The server's payment number becomes the order number, and its notify URL
                        // overrides the one the caller supplied.
                        orderInfo.setOrderNo(json.getJSONObject("content")
                                .getJSONObject("payment").getString("payment_no"));
                        orderInfo.setNotifyUrl(json.getJSONObject("content")
                                .getJSONObject("payment").getString("notify_url"));
                        // pay_params is copied as a JSON object string only when its text is not
                        // an empty array. An empty array means there are no extra parameters, and
                        // getJSONObject would throw on it.
                        if(!json.getJSONObject("content").get("pay_params").toString().equals("[]")){
                            orderInfo.setmPayParams((json.getJSONObject("content")
                                    .getJSONObject("pay_params")).toString());
                        }
                        // The channel pay starts only after the server order succeeds, using the
                        // OrderInfo now filled with the server's values.
                        channel.pay(activity, orderInfo, callBackListener);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(int code, String msg) {
                    // A failed order request goes straight to the caller, and the channel pay is
                    // never started.
                    callBackListener.onFailure(code, msg);
                }
            });
        }
    }
}
