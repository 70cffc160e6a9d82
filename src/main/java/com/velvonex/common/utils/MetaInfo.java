/*
 * Reads the game, channel, package and clone IDs through ChannelConfigUtil.readMeta, using the
 * fixed keys GAME_ID, CHANNEL_ID, PACKAGE_ID and CLONE_ID. It keeps no state of its own, so each
 * call reads again; the tests expect 1001, 2002 and 3003 for the first three.
 */
package com.velvonex.common.utils;

import android.content.Context;

/**
 * 包名：com.velvonex.common.utils
 * 描述：AndroidManifest.xml 中的游戏、渠道、包和分包ID
 */
public class MetaInfo {

    public static String getGameId(Context context) {
        return ChannelConfigUtil.getInstance().readMeta(context, "GAME_ID");
    }

    public static String getChannelId(Context context) {
        return ChannelConfigUtil.getInstance().readMeta(context, "CHANNEL_ID");
    }

    public static String getPackageId(Context context) {
        return ChannelConfigUtil.getInstance().readMeta(context, "PACKAGE_ID");
    }

    public static String getCloneId(Context context) {
        return ChannelConfigUtil.getInstance().readMeta(context, "CLONE_ID");
    }
}
