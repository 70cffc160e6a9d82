/*
 * Writes analytics events to the Android log under the tag JHAnalysis rather than sending them.
 * init builds one ID string that every later event line reuses. The five public event methods
 * ignore their Context and differ only in the event name they pass to onEvent, which adds the Gson
 * JSON of the user and role.
 */
package com.velvonex.analysis;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velvonex.analysis.model.JHADRole;
import com.velvonex.analysis.model.JHADUser;

/**
 * 包名：com.velvonex.analysis
 * 描述：数据统计，事件连同ID、用户和角色写入设备日志 "JHAnalysis"
 */
public class JHAnalysisCenter {

    private static final String TAG = "JHAnalysis";
    /**
     * Shared by all event lines; a later init replaces it for every event after that.
     */
    private static String sIds = "";

    public static void init(Activity activity, String gameId, String channelId, String packageId, String gameVersion) {
        // Example: IDs 1, 2, 3 and version 1.0 give "game_id=1 channel_id=2 package_id=3
        // game_version=1.0".
        sIds = "game_id=" + gameId + " channel_id=" + channelId + " package_id=" + packageId
                + " game_version=" + gameVersion;
        Log.i(TAG, "init " + sIds);
    }

    public static void onEnterGame(Context context, JHADUser user, JHADRole role) {
        onEvent("enter_game", user, role);
    }

    public static void onCreateRole(Context context, JHADUser user, JHADRole role) {
        onEvent("create_role", user, role);
    }

    public static void onRoleUpdate(Context context, JHADUser user, JHADRole role) {
        onEvent("role_update", user, role);
    }

    public static void onLogoutSuccess(Context context, JHADUser user, JHADRole role) {
        onEvent("logout", user, role);
    }

    public static void onExit(Context context, JHADUser user, JHADRole role) {
        onEvent("exit", user, role);
    }

    private static void onEvent(String event, JHADUser user, JHADRole role) {
        // A default Gson leaves out null fields, so an unset roleId simply does not appear, and a
        // null user or role is written as null.
        Gson gson = new Gson();
        Log.i(TAG, event + " " + sIds + " user=" + gson.toJson(user) + " role=" + gson.toJson(role));
    }
}
