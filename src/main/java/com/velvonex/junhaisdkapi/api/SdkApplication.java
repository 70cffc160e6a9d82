/*
 * On app start, reads the manifest's debuggable flag and hands it to InitManager together with the
 * Application. It then runs the channel initialisation and the plugin initialisation, in that
 * order, each after the one before.
 */
package com.velvonex.junhaisdkapi.api;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.velvonex.common.parse.init.InitManager;

/**
 * SDK的启动：加载项目、偏好设置和调试标志，然后渠道，再插件
 */
public class SdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        boolean isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        InitManager.getInstance().initApplication(this, isDebug);
        InitManager.getInstance().channelInitApplication(this);
        InitManager.getInstance().pluginInitApplication(this);
    }
}
