/*
 * Tests init, role reports, logout, exit, player info, and the guard on calls made before init
 * succeeds. Init is expected to answer 0, ask for a permission with code 5, and post /deviceActive
 * with game, channel, package and device values and a 32-hex-digit sign. It should also log an
 * init line under JHAnalysis. Role uploads feed JHAnalysis events, and the last uploaded role then
 * appears in the logout and exit reports.
 */
package com.velvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.ysdk.api.YSDKApi;
import com.velvonex.common.bean.OrderInfo;
import com.velvonex.common.bean.UserInfo;
import com.velvonex.common.bean.UserUploadBean;
import com.velvonex.common.interfaces.ExitCallBackLister;
import com.velvonex.common.parse.init.InitManager;
import com.velvonex.common.parse.project.ProjectManager;
import com.velvonex.junhaisdkapi.api.ChannelApi;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prj.chameleon.entity.UserUploadParam;

public class SessionTest extends SdkHarness {

    /**
     * Role fields as the analytics lines render them; the tests replace level 12 with 13 to match
     * the last upload.
     */
    private static final String ROLE = "\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\",\"serverId\":\"s1\"";

    @Test
    public void initAnswersZeroPostsTheActivationAndStartsAnalytics() throws Exception {
        sdk.init(activity, false, record());
        // The activation post happens after init answers, so the test waits for the server to
        // receive it.
        await(() -> server.received.containsKey("/deviceActive"));

        assertEquals(Arrays.asList(0), codes);
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
        JSONObject activation = server.received.get("/deviceActive");
        assertEquals("1001", activation.getJSONObject("game").getString("game_id"));
        assertEquals("2002", activation.getJSONObject("channel").getString("channel_id"));
        assertEquals("com.velvonex.plugin", activation.getJSONObject("package").getString("package_name"));
        // A UUID string with hyphens is 36 characters long.
        assertEquals(36, activation.getJSONObject("device").getString("device_uuid").length());
        // The sign is expected to have the shape of a lowercase hex MD5 digest.
        assertTrue(activation.getString("sign").matches("[0-9a-f]{32}"));
        assertTrue(logs("JHAnalysis").contains("init game_id=1001 channel_id=2002 package_id=3003 game_version=1.0"));
    }

    /**
     * Builds a role on server s1 with the given action type and level, and uploads it through the
     * adapter.
     */
    private void upload(int actionType, String level) {
        UserUploadParam role = new UserUploadParam();
        role.actionType = actionType;
        role.serverId = "s1";
        role.roleId = "r1";
        role.roleName = "Hero";
        role.roleLevel = level;
        sdk.uploadUserData(activity, role);
    }

    /**
     * Keeps only lines that start with the event name and a space, so "logout" does not match a
     * longer event name.
     */
    private List<String> analytics(String event) {
        List<String> events = new ArrayList<>();
        for (String message : logs("JHAnalysis")) {
            if (message.startsWith(event + " ")) {
                events.add(message);
            }
        }
        return events;
    }

    @Test
    public void roleReportsFeedAnalyticsAndTheLogoutAndExitReports() throws Exception {
        initAndLogin("qq_login_button");
        sdk.onLoginRsp("{\"code\":0}");
        upload(1, "10");
        upload(2, "11");
        upload(3, "12");
        upload(4, "13");

        // The four uploads are expected to bring the JHAnalysis log to four lines in all, the init
        // line from initAndLogin included.
        assertEquals(1, analytics("enter_game").size());
        assertTrue(analytics("create_role").get(0).contains("\"roleLevel\":\"11\""));
        assertTrue(analytics("role_update").get(0).contains("user={\"userId\":\"uid\"}"));
        assertEquals(4, logs("JHAnalysis").size());

        // Logout answers 22, logs out of YSDK and reports the last uploaded role at level 13.
        sdk.logout(activity, record());
        assertEquals(22, lastCode());
        assertTrue(YSDKApi.calls.contains("logout"));
        assertTrue(analytics("logout").get(0).contains(ROLE.replace("12", "13")));

        // onDestroy sends the exit report with the game ID and that same role.
        sdk.onDestroy(activity);
        assertTrue(analytics("exit").get(0).contains("game_id=1001"));
        assertTrue(analytics("exit").get(0).contains(ROLE.replace("12", "13")));
    }

    @Test
    public void getPlayerInfoAnswersFortyWithEmptyFields() throws Exception {
        sdk.init(activity, false, record());
        sdk.getPlayerInfo(activity, record());

        // Player info answers 40, with every field an empty string.
        assertEquals(40, lastCode());
        assertEquals("{\"age\":\"\",\"is_adult\":\"\",\"real_name_authentication\":\"\",\"mobile\":\"\",\"real_name\":\"\",\"id_card\":\"\"}",
                answers.get(1).toString());
    }

    @Test
    public void exitShowsNoDialogAndTheDeprecatedListenerIsAdapted() throws Exception {
        sdk.init(activity, false, record());
        // exit answers 26 after init's 0; the deprecated listener form hears only onNotExitDialog.
        sdk.exit(activity, record());
        assertEquals(Arrays.asList(0, 26), codes);

        final List<String> heard = new ArrayList<>();
        ChannelApi.getInstance().exit(activity, new com.velvonex.junhaisdkapi.listener.ExitCallBackLister() {
            public void onExitDialogSuccess() {
                heard.add("success");
            }

            public void onExitDialogCancel() {
                heard.add("cancel");
            }

            public void onNotExitDialog() {
                heard.add("no dialog");
            }
        });
        assertEquals(Arrays.asList("no dialog"), heard);
    }

    @Test
    public void callsBeforeASuccessfulInitOnlySayInitFirst() {
        // With the init state forced false, each of the seven calls below only shows a toast:
        // seven toasts, no YSDK call, no /oauth or /order post, and no stored user ID.
        InitManager.getInstance().setInitState(false);
        ChannelApi api = ChannelApi.getInstance();
        UserInfo user = new UserInfo();
        user.setUserId("u1");

        api.login(activity, null);
        api.pay(activity, new OrderInfo(), null);
        api.logout(activity, null);
        api.exit(activity, (ExitCallBackLister) null);
        api.loginBack(activity, user);
        api.getPlayInfo(activity, null);
        api.uploadUserData(activity, new UserUploadBean());

        assertEquals(7, ShadowToast.shownToastCount());
        assertEquals("请先初始化", ShadowToast.getTextOfLatestToast());
        assertTrue(YSDKApi.calls.isEmpty());
        assertTrue(server.received.keySet().stream().noneMatch(path -> path.equals("/oauth") || path.equals("/order")));
        assertNull(ProjectManager.getInstance().getProject("project").getUserInfo().getUserId());
    }
}
