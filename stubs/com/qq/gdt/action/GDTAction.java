package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the GDT ad action reporter: each call is written to the device log under "GDTAction".
 */
public class GDTAction {

    private static final String TAG = "GDTAction";

    public static void init(Context context, String actionSetId, String secretKey) {
        Log.i(TAG, "init " + actionSetId + " " + secretKey);
    }

    public static void logAction(String action) {
        Log.i(TAG, action);
    }

    public static void logAction(String action, JSONObject params) {
        Log.i(TAG, action + " " + params);
    }
}
