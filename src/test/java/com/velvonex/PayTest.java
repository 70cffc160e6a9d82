/*
 * Tests payment through the adapter after login, onLoginRsp and a role upload. buy() posts /order,
 * then posts /notify with the payment and the channel session, then calls YSDK recharge. It
 * answers 0 and reports PURCHASE to the GDTAction log only when YSDKApi is set to answer paid.
 * Other tests send pay results straight to the registered pay listener. Some swap in a server that
 * changes or refuses its answers, and one pays with a login YSDK already held.
 */
package com.velvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.velvonex.common.bean.OrderInfo;
import com.velvonex.common.interfaces.CallBackListener;
import com.velvonex.common.utils.StrUtil;
import com.velvonex.junhaisdkapi.api.ChannelApi;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;
import sdkserver.SdkServer;

public class PayTest extends SdkHarness {

    /**
     * The GDTAction entry expected for the realPayMoney of 600 that buy() uses, which the report
     * carries as 60000.
     */
    private static final String PURCHASE = "PURCHASE {\"value\":60000}";

    /**
     * Leaves a logged-in user with a role on server s1 named Server One, so the order can carry
     * the server name and the user ID.
     */
    private void loggedInWithRole() throws Exception {
        initAndLogin("qq_login_button");
        sdk.onLoginRsp("{\"code\":0}");
        UserUploadParam role = new UserUploadParam();
        role.actionType = 1;
        role.serverId = "s1";
        role.serverName = "Server One";
        sdk.uploadUserData(activity, role);
    }

    private void buy() throws Exception {
        PayParam pay = new PayParam();
        pay.realPayMoney = 600;
        pay.orderId = "cp-0001";
        pay.notifyUrl = "http://game.example/notify";
        pay.serverId = "s1";
        // Waits for exactly one new answer, so that buy() calls in a row each end on their own
        // code.
        int answered = codes.size();
        sdk.buy(activity, pay, record());
        awaitCodes(answered + 1);
    }

    @Test
    public void buyOrdersThenNotifiesThenRechargesAndReportsOnlyAPaidPurchase() throws Exception {
        loggedInWithRole();
        buy();

        // Without setAnswerPaid, the first purchase answers 4 and logs no PURCHASE, although
        // /order, /notify and the recharge of order P1 all happen.
        assertEquals(4, lastCode());
        JSONObject order = server.received.get("/order");
        assertEquals(600, order.getJSONObject("cp_order").getInt("cp_money"));
        assertEquals("cp-0001", order.getJSONObject("cp_order").getString("cp_order_no"));
        assertEquals("Server One", order.getJSONObject("cp_order").getJSONObject("server").getString("server_name"));
        assertEquals("uid", order.getJSONObject("user").getString("user_id"));
        // The order carries the login answer's session as its access token.
        assertEquals(answers.get(1).getString("session"), order.getJSONObject("velvonex_token").getString("access_token"));
        JSONObject notice = server.received.get("/notify");
        assertEquals("P1", notice.getJSONObject("payment").getString("payment_no"));
        assertEquals("kp_actoken", notice.getJSONObject("channel_response").getString("session_type"));
        // The channel platform is sent as the string "1" for this QQ login.
        assertEquals("1", notice.getJSONObject("channel_response").getString("platform"));
        assertTrue(YSDKApi.calls.contains("recharge 1 60 P1"));
        assertFalse(logs("GDTAction").contains(PURCHASE));

        // Once YSDKApi answers paid, the next order, P2, answers 0 and reports PURCHASE.
        YSDKApi.setAnswerPaid(true);
        buy();
        assertEquals(0, lastCode());
        assertTrue(YSDKApi.calls.contains("recharge 1 60 P2"));
        assertTrue(logs("GDTAction").contains(PURCHASE));
    }

    /**
     * Sends a PayRet straight to the pay listener the SDK registered with YSDKApi.
     */
    private void payAnswer(int ret, int payState, int flag) {
        PayRet answer = new PayRet();
        answer.ret = ret;
        answer.payState = payState;
        answer.flag = flag;
        YSDKApi.payListener.OnPayNotify(answer);
    }

    @Test
    public void payStatesAndFlagsAnswerWhatTheyMean() throws Exception {
        loggedInWithRole();
        buy();

        // The expected mapping is: payState -1 answers 0, payState 1 answers 4, payState 7 adds no
        // answer, and ret 1 with flag 3100 answers 4 and logs out of YSDK.
        payAnswer(0, -1, 0);
        assertEquals(0, lastCode());
        payAnswer(0, 1, 0);
        assertEquals(4, lastCode());
        int answered = codes.size();
        payAnswer(0, 7, 0);
        assertEquals(answered, codes.size());
        YSDKApi.calls.clear();
        payAnswer(1, 0, 3100);
        assertEquals(4, lastCode());
        assertTrue(YSDKApi.calls.contains("logout"));
    }

    @Test
    public void payParamsAnsweredAsAnObjectAreKeptOnTheOrder() throws Exception {
        server.stop();
        // This server adds a pay_params object to the /order content; proxy() puts it behind the
        // HTTPS proxy after the default server is stopped.
        server = new SdkServer() {
            @Override
            protected String answer(String path, JSONObject request, String host) throws JSONException {
                JSONObject answer = new JSONObject(super.answer(path, request, host));
                if (path.equals("/order")) {
                    answer.getJSONObject("content").put("pay_params", new JSONObject().put("pay_url", "u"));
                }
                return answer.toString();
            }
        };
        server.proxy();
        initAndLogin("qq_login_button");
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setMoney(600);
        orderInfo.setOrderNo("cp-0002");
        final int[] answered = {0};
        // Calls ChannelApi.pay directly; the listener stores 1 on success or the failure code, so
        // the wait ends on either one.
        ChannelApi.getInstance().pay(activity, orderInfo, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                answered[0] = 1;
            }

            @Override
            public void onFailure(int code, String msg) {
                answered[0] = code;
            }
        });
        await(() -> answered[0] != 0);

        // Failure code 1001 is expected, yet the order object is still filled in: pay_params kept
        // as JSON text in mPayParams, P1 as its order number, a /notify URL and a recharge call.
        assertEquals(1001, answered[0]);
        assertEquals("{\"pay_url\":\"u\"}", StrUtil.object2Map(orderInfo).get("mPayParams"));
        assertEquals("P1", orderInfo.getCpOrderNo());
        assertTrue(orderInfo.getNotifyUrl().endsWith("/notify"));
        assertTrue(YSDKApi.calls.contains("recharge 1 60 P1"));
    }

    @Test
    public void aStoredLoginPaysWithTheFreshLoginsPlatformAndARefusedNoticeAnswersFour() throws Exception {
        server.stop();
        // This server answers null for /notify, which is expected to end the purchase with 4 and
        // no recharge.
        server = new SdkServer() {
            @Override
            protected String answer(String path, JSONObject request, String host) throws JSONException {
                return path.equals("/notify") ? null : super.answer(path, request, host);
            }
        };
        server.proxy();
        // A listener that does nothing lets YSDKApi.login(QQ) hold a login before init, so init
        // and login answer two codes without the chooser.
        YSDKApi.setUserListener(new UserListener() {
            public void OnLoginNotify(UserLoginRet ret) {
            }

            public void OnWakeupNotify(WakeupRet ret) {
            }

            public void OnRelationNotify(UserRelationRet ret) {
            }
        });
        YSDKApi.login(ePlatform.QQ);
        sdk.init(activity, false, record());
        sdk.login(activity, record(), null);
        awaitCodes(2);
        sdk.onLoginRsp("{\"code\":0}");
        buy();

        assertEquals(4, lastCode());
        // The notice still sends platform "1" for the QQ login YSDK held.
        assertEquals("1", server.received.get("/notify").getJSONObject("channel_response").getString("platform"));
        assertFalse(YSDKApi.calls.stream().anyMatch(call -> call.startsWith("recharge")));
    }
}
