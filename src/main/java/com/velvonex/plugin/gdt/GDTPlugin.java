/*
 * Reports app start, registration and purchase actions to the GDT action SDK from plugin
 * callbacks. GDTAction is initialised in onApplicationOnCreate with a set id and secret key read
 * from manifest metadata, so that hook must run before any report. On Android M and later,
 * onResume logs START_APP once READ_PHONE_STATE is granted and requests the permission when it is
 * missing. A denial sets mIsShow to false and shows a dialog that leads to settings, and onStop
 * allows the request again once the app is out of the foreground. Purchases are reported only for
 * successful payments, with the money scaled by the GDT_RATE metadata value.
 */
package com.velvonex.plugin.gdt;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.velvonex.common.utils.Log;
import com.velvonex.base.plugin.Plugin;
import com.velvonex.common.utils.StrUtil;
import com.velvonex.plugin.gdt.dialog.CommonAlertDialog;
import com.qq.gdt.action.GDTAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GDTPlugin extends Plugin {

    /**
     * Request code used to match the phone permission result in onRequestPermissionsResult.
     */
    public static final int REQUEST_PHONE = 1024;
    /**
     * True while a permission request may be made on resume; false after a denial until the app
     * leaves the foreground.
     */
    private boolean mIsShow = true;
    private CommonAlertDialog mCommonAlertDialog;

    @Override
    protected synchronized void initPlugin() {
        super.initPlugin();
    }

    @Override
    public void onApplicationOnCreate(Context context) {
        super.onApplicationOnCreate(context);
        Log.e("GDT onApplicationOnCreate");
        // Must run before any logAction call; both keys come from the app's manifest metadata.
        GDTAction.init(context, readMeta(context, "GDT_ACTION_SET_ID"), readMeta(context, "GDT_APP_SECRET_KEY"));
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);
        Log.e("GDT onCreate");
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        Log.e("GDT onResume");
        // Runs on every resume, so START_APP can be logged more than once per process.
        reportAppStart(context);
    }


    @Override
    public void onPay(Context context, Object obj) {
        super.onPay(context, obj);
        Log.e("GDT onPay");
        // Reports only when the paySuccess entry's text is exactly "true"; failed payments send
        // nothing.
        if (StrUtil.object2Map(obj).get("paySuccess").toString().equals("true")) {
            JSONObject actionParam = new JSONObject();
            // GDT_RATE scales the reported amount: money 6 with a rate of 100 is reported as
            // 600.0.
            Double mGdtRate = Double.valueOf(readMeta(context, "GDT_RATE"));
            Log.e("GDT" + " 上报金额: " + GDTPlugin.mul(Double.valueOf(StrUtil.object2Map(obj).get("money").toString()), mGdtRate) + " 分");
            try {
                actionParam.put("value", GDTPlugin.mul(Double.valueOf(StrUtil.object2Map(obj).get("money").toString()), mGdtRate));
            } catch (JSONException e) {
                Log.d("GDTAction PURCHASE exception " + e.getMessage());
            }
            GDTAction.logAction("PURCHASE", actionParam);
        }
    }


    @Override
    public void onLogin(Context context, Object obj) {
        super.onLogin(context, obj);
        Log.e("GDT 注册行为上报 userId = " + StrUtil.object2Map(obj).get("userId"));

        // Each login is reported as a REGISTER action, with the user id sent as outer_action_id.
        JSONObject actionParam = new JSONObject();
        try {
            actionParam.put(
                    "outer_action_id",
                    StrUtil.object2Map(obj).get("userId")
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GDTAction.logAction("REGISTER", actionParam);
    }


    private void reportAppStart(Context context) { // 23以下的版本，直接上报
        // Below API 23 there are no runtime permissions, so START_APP is logged at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mIsShow) { // 动态权限申请
                checkAndRequestPermission(context);
            }
        } else {
            GDTAction.logAction("START_APP");
        }
    }

    @Override
    public void onStop(Context context) {
        super.onStop(context);
        // The request is allowed again only when the app is in the background, so a stop while the
        // app is still in the foreground keeps a denial in effect.
        if (!isAppOnForeground(context)) {
            mIsShow = true;
        }
    }


    /**
     * 权限申请
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Context context) {
        List<String> lackedPermission = new ArrayList<String>();
        // The context must be an Activity, because the permission request is made on it.
        Activity mActivity = (Activity) context;

        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            GDTAction.logAction("START_APP");
        } else {// 请求权限方法
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            mActivity.requestPermissions(requestPermissions, REQUEST_PHONE);
        }
    }

    // 判断是否已经赋予权限
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty result array counts as all granted and returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(context, requestCode, permissions, grantResults);
        // Other request codes get only the superclass call.
        if (requestCode == REQUEST_PHONE) {
            if (hasAllPermissionsGranted(grantResults)) {
                GDTAction.logAction("START_APP");
            } else {
                mIsShow = false; // 用户拒绝后，在应用退到后台之前不再请求
                showDialog(context);
            }
        }
    }


    public String readMeta(Context context, String keyName) {
        String metaStr = "";
        try {
            // Returns the metadata value as text; a missing key gives the text "null" through
            // String.valueOf, and a failed lookup gives an empty string.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                metaStr = String.valueOf(applicationInfo.metaData.get(keyName));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaStr;
    }

    public void showDialog(final Context context) {
        // A dialog still on screen is dismissed first, so repeated denials do not stack dialogs.
        if (mCommonAlertDialog != null && mCommonAlertDialog.isShowing()) {
            mCommonAlertDialog.dismiss();
        }

        mCommonAlertDialog = new CommonAlertDialog(context).builder();
        mCommonAlertDialog.setTitle("为保证服务的完整性，我们需要获取您的手机信息");
        mCommonAlertDialog.setCancelable(true);
        mCommonAlertDialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity mActivity = (Activity) context;
                // Opens this app's details page in system settings, where the user can grant the
                // permission.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + mActivity.getPackageName())); // 根据包名打开对应的设置界面
                mActivity.startActivity(intent);
            }
        });
        // The negative button has no action of its own.
        mCommonAlertDialog.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mCommonAlertDialog.show();

    }

    /**
     * 判断自己的应用是否处于前台
     */
    public boolean isAppOnForeground(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String mStrPackageName = context.getPackageName();

        // A null process list is treated as background.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        // Looks for the process whose name equals the package name and whose importance is
        // foreground.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(mStrPackageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        // Going through Double.toString avoids binary rounding: 0.1 times 3 gives 0.3 here, where
        // plain double multiplication gives 0.30000000000000004; the product is converted back to
        // double at the end.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }


}
