/*
 * Keeps the SDK's preferences in a static field that all instances share. init() opens the private
 * "velvonex_sdk" file from the stored Context, so the field stays null until some instance has
 * called init().
 */
package com.velvonex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 包名：com.velvonex.common.utils
 * 描述：SDK的本地存储
 */
public class SharedPreferencesHelper {

    public static SharedPreferences sharedPreferences;
    private final Context context;

    public SharedPreferencesHelper(Context context) {
        this.context = context;
    }

    public void init() {
        sharedPreferences = context.getSharedPreferences("velvonex_sdk", Context.MODE_PRIVATE);
    }
}
