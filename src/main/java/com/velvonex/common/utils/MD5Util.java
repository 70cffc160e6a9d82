/*
 * Builds a request signature. The params are copied into a TreeMap so they come out sorted by key,
 * then joined as key=value& pairs. The APP_KEY read from jh_config.json is appended as key=...,
 * and the UTF-8 bytes are hashed with MD5 into lowercase hex.
 */
package com.velvonex.common.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 包名：com.velvonex.common.utils
 * 描述：请求签名
 */
public class MD5Util {

    /**
     * 参数按名称排序拼成 k1=v1&k2=v2...&key=APP_KEY，取小写十六进制MD5；非字符串的值按JSON拼接
     */
    public static String getSignValue(Map<String, Object> params, Context context) {
        StringBuilder content = new StringBuilder();
        Gson gson = new Gson();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            Object value = entry.getValue();
            // Strings go in unquoted and every other value goes through Gson; for example {b:"2",
            // a:1} gives a=1&b=2&key=..., and a null value is written as null.
            content.append(entry.getKey()).append('=')
                    .append(value instanceof String ? value : gson.toJson(value)).append('&');
        }
        content.append("key=").append(ChannelConfigUtil.getInstance()
                .getConfigJson(context, "jh_config.json").optString("APP_KEY"));
        try {
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content.toString().getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps the leading zero, so each byte gives two characters and the result is
                // 32 long; byte 0x0a gives "0a" and byte -1 gives "ff".
                sign.append(String.format("%02x", b));
            }
            return sign.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
