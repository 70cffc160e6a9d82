/*
 * Drives CustomProject through init, login and pay against the stubs and the test server, checking
 * that login and pay skip the server's /oauth and /order while the order still reaches /notify.
 * The second test puts a project into ChannelApi whose channel answers pay from a list, and checks
 * which payType each OrderInfo ends up carrying.
 */
package com.velvonex.common.parse.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.tencent.ysdk.api.YSDKApi;
import com.velvonex.SdkHarness;
import com.velvonex.common.bean.LoginInfo;
import com.velvonex.common.bean.OrderInfo;
import com.velvonex.common.bean.UserInfo;
import com.velvonex.common.config.AppConfig;
import com.velvonex.common.interfaces.CallBackListener;
import com.velvonex.common.interfaces.ExitCallBackLister;
import com.velvonex.common.parse.channel.Channel;
import com.velvonex.common.utils.StrUtil;
import com.velvonex.junhaisdkapi.api.ChannelApi;
import com.velvonex.project.CustomProject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProjectTest extends SdkHarness {

    private final List<Object> results = new ArrayList<>();

    /**
     * Records success values and failure codes in call order, so in the first test index 0 is
     * init, 1 is login and 2 is pay.
     */
    private final CallBackListener listener = new CallBackListener() {
        @Override
        public void onSuccess(Object o) {
            results.add(o);
        }

        @Override
        public void onFailure(int code, String msg) {
            results.add(code);
        }
    };

    @Test
    public void customProjectLogsInAndPaysStraightThroughTheChannel() throws Exception {
        CustomProject project = new CustomProject();
        project.initProject();
        project.init(activity, listener);
        project.login(activity, listener);
        // The YSDK stub answers this login at once through its user listener, with a random open
        // id and tokens.
        ShadowDialog.getLatestDialog().findViewById(id("qq_login_button")).performClick();
        grantPhone();
        // No authorize code, since this path never posts to /oauth, as the last check confirms.
        assertNull(((LoginInfo) results.get(1)).getAuthorizeCode());

        OrderInfo order = new OrderInfo();
        order.setMoney(600);
        order.setOrderNo("cp-0003");
        order.setNotifyUrl(AppConfig.URL.BASE_URL + "notify");
        project.pay(activity, order, listener);
        await(() -> results.size() == 3);

        // 1001 is a failure code: by default the YSDK stub answers every recharge with payState 2
        // rather than 0, unless setAnswerPaid(true) was called.
        assertEquals(1001, results.get(2));
        assertEquals("cp-0003", server.received.get("/notify").getJSONObject("payment").getString("payment_no"));
        assertFalse(server.received.containsKey("/oauth") || server.received.containsKey("/order"));
    }

    /** A channel whose payments answer as the test lists them. */
    private static class ListedChannel extends Channel {
        /**
         * Answers in the order pay uses them; each call removes the first, so a fourth pay here
         * would throw IndexOutOfBoundsException.
         */
        final List<Object> answers = new ArrayList<>();

        protected void initChannel() {
        }

        public void login(Context activity, CallBackListener<LoginInfo> callBackListener) {
        }

        public void loginBack(Context activity, UserInfo userInfo) {
        }

        public void logout(Context activity, CallBackListener callBackListener) {
        }

        public void pay(Context activity, OrderInfo orderInfo, CallBackListener callBackListener) {
            Object answer = answers.remove(0);
            // An Integer answer becomes a failure with that code; anything else is passed on as
            // the success value.
            if (answer instanceof Integer) {
                callBackListener.onFailure((Integer) answer, "failed");
            } else {
                callBackListener.onSuccess(answer);
            }
        }

        public void exit(Context activity, ExitCallBackLister exitCallBackLister) {
        }

        public void init(Context context, CallBackListener<String> callBackListener) {
        }
    }

    @Test
    public void aPayTypeFromASuccessIsCarriedToALaterFailure() throws Exception {
        ListedChannel channel = new ListedChannel();
        channel.answers.add(1001);
        channel.answers.add(Collections.singletonMap("payType", "wechat"));
        channel.answers.add(1001);
        CustomProject project = new CustomProject();
        project.channel = channel;
        // ChannelApi keeps its project in a private field; setting it by reflection sends
        // ChannelApi.pay to this project and its listed channel.
        Field field = ChannelApi.class.getDeclaredField("project");
        field.setAccessible(true);
        field.set(ChannelApi.getInstance(), project);

        List<OrderInfo> orders = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            orders.add(new OrderInfo());
            ChannelApi.getInstance().pay(activity, orders.get(i), listener);
        }

        // Order 0 failed before any success, so it has no payType; order 1's success map gives
        // "wechat"; order 2 failed but still carries "wechat", with paySuccess false.
        assertNull(StrUtil.object2Map(orders.get(0)).get("payType"));
        assertEquals("wechat", StrUtil.object2Map(orders.get(1)).get("payType"));
        assertEquals("wechat", StrUtil.object2Map(orders.get(2)).get("payType"));
        assertEquals(false, StrUtil.object2Map(orders.get(2)).get("paySuccess"));
    }
}
