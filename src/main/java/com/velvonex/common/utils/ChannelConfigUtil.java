/*
 * Loads channel configuration from two sources: a JSON file bundled in the app's assets, parsed
 * into a JSONObject, and named meta-data values from the app's own manifest, read as strings. Both
 * readers hold no state, so one shared instance serves every caller.
 */
package com.velvonex.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定制渠道配置工具类
 * 读取assets文件夹下的指定配置文件及AndroidManifest.xml清单文件内的meta-date
 */
public class ChannelConfigUtil {

    /**
     * Created lazily by getInstance and never reset; the class keeps no other fields.
     */
    private static ChannelConfigUtil mChannelConfig;

    private ChannelConfigUtil() {
    }

    /**
     * The method-level lock makes the null check and the creation happen together, so concurrent
     * first calls still yield a single instance.
     */
    public static synchronized ChannelConfigUtil getInstance() {
        if (null == mChannelConfig) {
            synchronized (ChannelConfigUtil.class) {
                mChannelConfig = new ChannelConfigUtil();
            }
        }
        return mChannelConfig;
    }

    /**
     * 读取Assets中的配置文件
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return JSONObject
     */
    public JSONObject getConfigJson(Context context, String fileName) {
        // Stays null when the asset is missing, unreadable or not a JSON object, so callers must
        // check for null.
        JSONObject channelConfigJson = null;
        try {
            StringBuilder content = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            String line;
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            // readLine strips line terminators, so the lines are joined with no separator before
            // parsing.
            while ((line = bf.readLine()) != null) {
                content.append(line);
            }
            bf.close();
            channelConfigJson = new JSONObject(content.toString());
        } catch (JSONException e) {
            Log.e("getConfigJson, JSONException. error=" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("getConfigJson, IOException. error=" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("getConfigJson, Exception. error=" + e.getMessage());
            e.printStackTrace();
        }
        return channelConfigJson;
    }

    /**
     * 读取AndroidManifest.xml 清单文件中的指定meta-date
     */
    public String readMeta(Context context, String metaName) {
        // Returned unchanged when the manifest has no meta-data block or the package lookup fails.
        String parameter = "";
        PackageManager pm;
        ApplicationInfo appInfo;
        try {
            pm = context.getPackageManager();
            appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                // String.valueOf turns a missing key into the text "null" rather than an empty
                // string; a number such as 123 becomes "123".
                parameter = String.valueOf(appInfo.metaData.get(metaName));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return parameter;
    }
}
