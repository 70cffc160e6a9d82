/*
 * Sends a device activation report: one JSON POST to AppConfig.URL.DEVICE_ACTIVE through
 * HttpUrl.doJsonPost. The instance is created eagerly when the class loads.
 */
package com.velvonex.common.utils;

import android.app.Activity;

import com.velvonex.common.config.AppConfig;
import com.velvonex.common.net.HttpCallBack;
import com.velvonex.common.net.HttpUrl;

import java.util.TreeMap;

/**
 * 包名：com.velvonex.common.utils
 * 描述：设备激活上报
 */
public class JHDeviceStatistics {

    private static final JHDeviceStatistics INSTANCE = new JHDeviceStatistics();

    public static JHDeviceStatistics getInstance() {
        return INSTANCE;
    }

    public void setDeviceStatistics(Activity activity) {
        // The parameter map is empty, and the outcome reaches only the log, so callers get no
        // signal of success or failure.
        HttpUrl.doJsonPost(activity, AppConfig.URL.DEVICE_ACTIVE, new TreeMap<String, Object>(), new HttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("设备激活上报成功：" + response);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("设备激活上报失败：" + code + " " + msg);
            }
        });
    }
}
