/*
 * Holds the SDK's three startup stages as separate methods: core projects, the channel, and
 * plugins, each given the application context. It also keeps the initState flag that Project
 * checks before guarded calls. initApplication sets the flag true once projects and shared
 * preferences have loaded. Project.init later overwrites it with the result of the channel's init.
 */
package com.velvonex.common.parse.init;

import android.content.Context;

import com.velvonex.base.plugin.PluginManager;
import com.velvonex.common.parse.channel.ChannelManager;
import com.velvonex.common.parse.project.ProjectManager;
import com.velvonex.common.utils.Log;
import com.velvonex.common.utils.SharedPreferencesHelper;

public class InitManager {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile InitManager INSTANCE;
    /**
     * Read by Project's guards; it stays false until initApplication or a successful Project.init
     * sets it.
     */
    private boolean initState = false;

    private InitManager() {

    }

    public static InitManager getInstance() {
        if (INSTANCE == null) {
            synchronized (InitManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InitManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * sdk主要模块加载，不包括渠道
     *
     * @param applicationContext
     * @param isDebug
     */
    public void initApplication(Context applicationContext, boolean isDebug) {

        Log.setDebugLogModel(isDebug);

        ProjectManager.init(applicationContext).loadAllProjects();
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(applicationContext);
        sharedPreferencesHelper.init();
        setInitState(true);
    }

    /**
     * 渠道初始化
     *
     * @param applicationContext
     */
    public void channelInitApplication(Context applicationContext) {
        ChannelManager.init(applicationContext).loadChannel();
    }


    /**
     * 插件初始化
     *
     * @param applicationContext
     */
    public void pluginInitApplication(Context applicationContext) {
        // Plugins are loaded first, then onInit and finally onApplicationOnCreate are called on
        // them, in that order.
        PluginManager.init(applicationContext).loadAllPlugins();
        PluginManager.getInstance().onInit(applicationContext);
        PluginManager.init(applicationContext).onApplicationOnCreate(applicationContext);
    }

    public void setInitState(boolean initState) {
        this.initState = initState;
    }

    public boolean getInitState() {
        return initState;
    }

}
