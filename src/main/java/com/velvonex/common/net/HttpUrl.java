/*
 * Sends a signed JSON POST on a new background thread and reports the outcome on the Android main
 * thread. Game, channel, package, device, time and ad entries are added to the caller's map, and
 * MD5Util signs the whole map. The map is then serialized with Gson and written as the request
 * body. The first line of a 200 response goes to onSuccess; any other status and any exception go
 * to onFailure.
 */
package com.velvonex.common.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velvonex.common.config.AppConfig;
import com.velvonex.common.net.bean.ADBean;
import com.velvonex.common.net.bean.ChannelBean;
import com.velvonex.common.net.bean.DeviceInfo;
import com.velvonex.common.net.bean.GameBean;
import com.velvonex.common.net.bean.PackageBean;
import com.velvonex.common.net.bean.TimeBean;
import com.velvonex.common.utils.Log;
import com.velvonex.common.utils.MD5Util;
import com.velvonex.common.utils.MetaInfo;
import com.velvonex.common.utils.SharedPreferencesHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 包名：com.velvonex.common.net
 */
public class HttpUrl {

    /**
     * mParamMap is changed in place on the worker thread, so it must be mutable. Any existing
     * entries under game, channel, package, device, time, ad or sign are overwritten.
     */
    public static void doJsonPost(final Context context, String urlPath,
                                  Map<String, Object> mParamMap,
                                  final HttpCallBack httpCallBack) {
        // Each call starts its own thread, so concurrent calls can complete in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sets up the static preferences holder here if it is still null.
                if (null == SharedPreferencesHelper.sharedPreferences) {
                    SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context);
                    sharedPreferencesHelper.init();
                }
                GameBean gameBean = new GameBean();
                gameBean.setGame_id(MetaInfo.getGameId(context));
                gameBean.setGame_version(DeviceInfo.getGameVersion(context));

                ChannelBean channelBean = new ChannelBean();
                channelBean.setChannel_id(MetaInfo.getChannelId(context));
                channelBean.setChannel_version(AppConfig.Constants.CHANNEL_VERSION);

                PackageBean packageBean = new PackageBean();
                packageBean.setPackage_id(MetaInfo.getPackageId(context));
                packageBean.setPackage_name(DeviceInfo.getAppProcessName(context));

                TimeBean time = new TimeBean();
                time.setRequest_time(String.valueOf(System.currentTimeMillis()));

                ADBean adBean = new ADBean();
                adBean.setAd_id(MetaInfo.getCloneId(context));

                mParamMap.put("game", gameBean);
                mParamMap.put("channel", channelBean);
                mParamMap.put("package", packageBean);
                mParamMap.put("device", DeviceInfo.getDeviceBean(context));
                mParamMap.put("time", time);
                mParamMap.put("ad", adBean);
                // The sign is computed only after the six entries are in, so the signature covers
                // them as well as the caller's parameters.
                mParamMap.put("sign", MD5Util.getSignValue(mParamMap,context));

                Gson gson = new Gson();
                final String reqParam = gson.toJson(mParamMap);

                Log.e("HttpUrl: ", urlPath + "请求数据：" + reqParam);
                try {
                    URL url = new URL(urlPath);
                    final HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    conn.setRequestProperty("accept", "application/json");
                    // Content-Length is taken from the same getBytes call that writes the body, so
                    // it counts bytes rather than characters and still matches for multibyte text.
                    if (reqParam != null && !TextUtils.isEmpty(reqParam)) {
                        conn.setRequestProperty("Content-Length",
                                String.valueOf(reqParam.getBytes().length));
                        OutputStream outwritestream = conn.getOutputStream();
                        outwritestream.write(reqParam.getBytes());
                        outwritestream.flush();
                        outwritestream.close();
                    }
                    // getResponseCode blocks until the status line arrives. A network failure here
                    // jumps to the catch.
                    final int code = conn.getResponseCode();
                    final String response = conn.getResponseMessage();
                    // The body is read here, off the main thread; the callback runs on the main thread.
                    String body = null;
                    // Only status 200 counts as success, so a 201 is reported through onFailure.
                    // readLine returns just the first line of the body, or null when the body is
                    // empty.
                    if (code == 200) {
                        BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        body = mBufferedReader.readLine();
                        mBufferedReader.close();
                    }
                    conn.disconnect();
                    final String result = body;

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 200) {
                                Log.e("Httpurl 请求成功返回数据 ", result + "....");
                                httpCallBack.onSuccess(result);
                            } else {
                                // Example: a 404 reply arrives here as onFailure(404, the server's
                                // reason phrase), and no body is read.
                                httpCallBack.onFailure(code, response);
                            }
                        }
                    });
                } catch (final Exception e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            httpCallBack.onFailure(-1, e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
