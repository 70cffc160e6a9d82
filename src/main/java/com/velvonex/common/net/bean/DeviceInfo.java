/*
 * Static helpers that read facts about the device and the app. One gets the version name from the
 * package info, one finds the current process name, and getDeviceBean fills a DeviceBean with
 * screen, OS, hardware, memory, storage, network and identity values. getDeviceBean reads and
 * writes a per-install UUID through SharedPreferencesHelper.sharedPreferences, which therefore
 * must be ready before the first call. The UUID is generated once and reused afterwards.
 */
package com.velvonex.common.net.bean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.velvonex.common.config.AppConfig;
import com.velvonex.common.utils.SharedPreferencesHelper;

import java.util.List;
import java.util.UUID;

/**
 * 包名：com.velvonex.common.net.bean
 * 描述：设备信息；需要应用未持有权限的值（IMEI、IMSI、MAC）不填
 */
public class DeviceInfo {

    public static String getGameVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package name gives an empty string rather than null.
            return "";
        }
    }

    public static String getAppProcessName(Context context) {
        // Android may return null here, and later versions list only the app's own processes; the
        // loop condition covers the null case.
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        for (int i = 0; processes != null && i < processes.size(); i++) {
            if (processes.get(i).pid == Process.myPid()) {
                return processes.get(i).processName;
            }
        }
        // Used when this pid is not in the list; the package name is also the default name of an
        // app's main process.
        return context.getPackageName();
    }

    public static DeviceBean getDeviceBean(Context context) {
        DeviceBean deviceBean = new DeviceBean();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Sizes in pixels as strings, for example "1080".
        deviceBean.setScreen_width(String.valueOf(metrics.widthPixels));
        deviceBean.setScreen_height(String.valueOf(metrics.heightPixels));
        deviceBean.setOs_ver(Build.VERSION.RELEASE);
        deviceBean.setOs_type("android");
        deviceBean.setDevice_name(Build.MODEL);
        deviceBean.setCpu_model(Build.HARDWARE);
        // The number of processors the JVM can use right now, which may be lower than the number
        // the hardware has.
        deviceBean.setCpu_amount(String.valueOf(Runtime.getRuntime().availableProcessors()));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Total RAM in bytes as reported by ActivityManager, stored as a decimal string.
        deviceBean.setRam_size(String.valueOf(memoryInfo.totalMem));
        // Total size of the data partition in bytes; StatFs.getTotalBytes needs API level 18 or
        // later.
        deviceBean.setRom_size(String.valueOf(new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes()));
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // "none" when there is no active network; otherwise the type name Android reports, such as
        // WIFI or MOBILE.
        deviceBean.setNet_type(networkInfo == null ? "none" : networkInfo.getTypeName());
        // The http.agent system property, which can be null if it is not set.
        deviceBean.setUser_agent(System.getProperty("http.agent"));
        DeviceBean.AndroidEntity android = new DeviceBean.AndroidEntity();
        // ANDROID_ID is read from the secure settings; from Android 8 it differs for apps signed
        // with different keys.
        android.setAndroid_id(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        deviceBean.setAndroid(android);
        // apply() stores the new UUID asynchronously, but later reads in this process see it at
        // once, so each later call returns the same value.
        String uuid = SharedPreferencesHelper.sharedPreferences.getString(AppConfig.Constants.DEVICE_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            SharedPreferencesHelper.sharedPreferences.edit().putString(AppConfig.Constants.DEVICE_UUID, uuid).apply();
        }
        deviceBean.setDevice_uuid(uuid);
        return deviceBean;
    }
}
