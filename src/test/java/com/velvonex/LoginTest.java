/*
 * Tests the login flow through the adapter: the chooser dialog's QQ or WeChat button, the phone
 * permission, and the /oauth call to the SDK server. The answers are collected by record(), with 0
 * for init and then 0 or 4 for the login. The tests also cover YSDK login failure flags, the
 * two-second repeat guard with a stored login that skips the chooser, and cancelling the chooser.
 * Finally they cover how onLoginRsp and loginBack store the user and report REGISTER to the
 * GDTAction log.
 */
package com.velvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.velvonex.common.bean.LoginBean;
import com.velvonex.common.parse.project.ProjectManager;
import com.velvonex.junhaisdkapi.api.ChannelApi;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.UUID;

public class LoginTest extends SdkHarness {

    @Test
    public void loginThroughTheChooserAnswersTheSessionOfTheServersCode() throws Exception {
        initAndLogin("qq_login_button");

        // Two answers are expected: 0 from init, then 0 from the login.
        assertEquals(Arrays.asList(0, 0), codes);
        JSONObject loginParams = server.received.get("/oauth").getJSONObject("login_params");
        assertTrue(loginParams.getString("open_id").startsWith("QQ_"));
        // The expected code is the MD5-based name UUID of the exact login_params JSON text the
        // server received, so the test computes it the same way.
        String code = UUID.nameUUIDFromBytes(loginParams.toString().getBytes(StandardCharsets.UTF_8)).toString();
        String session = answers.get(1).getString("session");
        // The session is URL-safe Base64 of the channel ID, the package ID and that code joined by
        // '#', for example 2002#3003#<uuid>.
        assertEquals("2002#3003#" + code, new String(Base64.getUrlDecoder().decode(session)));
        assertEquals("uid", answers.get(1).getString("uid"));
    }

    @Test
    public void wechatChosenBeforeThePermissionIsGrantedLogsInWithWechat() throws Exception {
        initAndLogin("wx_login_button");

        // The WeChat choice waits for the grant that grantPhone gives under code 4, then logs in
        // once with WX; the login sends platform 2 for it.
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Collections.singletonList("login WX"), YSDKApi.calls);
        assertEquals(2, server.received.get("/oauth").getJSONObject("login_params").getInt("platform"));
        assertEquals(0, lastCode());
    }

    @Test
    public void anUnreachableServerAnswersFour() throws Exception {
        // With the server stopped, the /oauth call fails and the login answers 4 after init's 0.
        server.stop();
        initAndLogin("qq_login_button");

        assertEquals(Arrays.asList(0, 4), codes);
    }

    /**
     * Drives the login listener that the SDK registered with YSDKApi directly, without the
     * chooser.
     */
    private void notifyLogin(int flag) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = flag;
        YSDKApi.userListener.OnLoginNotify(ret);
    }

    @Test
    public void loginFailureFlagsAnswerFourAndSayWhy() throws Exception {
        sdk.init(activity, false, record());
        sdk.login(activity, record(), null);

        // Flag -1 answers 4.
        notifyLogin(-1);
        assertEquals(Arrays.asList(0, 4), codes);

        // Flag 1002 answers 4, shows a QQ login toast and also logs out of YSDK.
        notifyLogin(1002);
        assertEquals(4, lastCode());
        assertEquals("QQ登录异常,请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(YSDKApi.calls.contains("logout"));

        // calls is cleared so the check after flag 2000 sees only what that flag does: a toast and
        // an answer of 4, but no logout.
        YSDKApi.calls.clear();
        notifyLogin(2000);
        assertEquals(4, lastCode());
        assertEquals("还没有安装微信客户端哦，不能使用微信登录", ShadowToast.getTextOfLatestToast());
        assertFalse(YSDKApi.calls.contains("logout"));

        // An unknown flag such as 9999 adds no answer, while a default relation notice then adds
        // one answer of 4.
        int answered = codes.size();
        notifyLogin(9999);
        assertEquals(answered, codes.size());

        UserRelationRet relation = new UserRelationRet();
        YSDKApi.userListener.OnRelationNotify(relation);
        assertEquals(answered + 1, codes.size());
        assertEquals(4, lastCode());
    }

    @Test
    public void aSecondLoginWithinTwoSecondsIsDroppedAndAStoredLoginSkipsTheChooser() throws Exception {
        initAndLogin("qq_login_button");
        int dialogs = ShadowDialog.getShownDialogs().size();

        // Less than two seconds after the first login, a second call is dropped and shows no
        // toast.
        sdk.login(activity, record(), null);
        assertEquals(0, ShadowToast.shownToastCount());

        // Sleeping 2.3 s passes the two-second window; this login uses the stored login, shows the
        // success toast, answers 0 as the third code and opens no new dialog.
        Thread.sleep(2300);
        sdk.login(activity, record(), null);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        awaitCodes(3);
        assertEquals(0, lastCode());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cancellingTheChooserAsksToExitAndContinueReopensIt() throws Exception {
        sdk.init(activity, false, record());
        sdk.login(activity, record(), null);
        Dialog chooser = ShadowDialog.getLatestDialog();

        // Cancelling the chooser hides it and shows an exit question; idle() runs the main-looper
        // work the cancel and the click post before the checks.
        chooser.cancel();
        idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("要退出游戏吗？", shadowOf(exit).getMessage().toString());
        assertFalse(chooser.isShowing());

        // The positive button is the continue choice here, and it shows the chooser again.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(chooser.isShowing());
    }

    @Test
    public void loginBackKeepsTheUserAndReportsRegister() throws Exception {
        initAndLogin("qq_login_button");

        // A non-zero code makes onLoginRsp return false and report no REGISTER.
        assertFalse(sdk.onLoginRsp("{\"code\":1}"));
        assertFalse(logs("GDTAction").contains("REGISTER {\"outer_action_id\":\"uid\"}"));

        // Code 0 returns true, reports REGISTER with the uid and stores the server's session as
        // the project user's access token.
        assertTrue(sdk.onLoginRsp("{\"code\":0}"));
        assertTrue(logs("GDTAction").contains("REGISTER {\"outer_action_id\":\"uid\"}"));
        assertEquals(answers.get(1).getString("session"),
                ProjectManager.getInstance().getProject("project").getUserInfo().getAccessToken());

        // loginBack with another user replaces the project's user ID and reports REGISTER once
        // with the new ID.
        LoginBean old = new LoginBean();
        old.setUserId("u9");
        ChannelApi.getInstance().loginBack(activity, old);
        assertEquals("u9", ProjectManager.getInstance().getProject("project").getUserInfo().getUserId());
        assertEquals(1, logs("GDTAction").stream().filter("REGISTER {\"outer_action_id\":\"u9\"}"::equals).count());
    }
}
