/*
 * Tests that the adapter's activity lifecycle calls reach YSDKApi, the project's JuHeProject log
 * and the GDTAction log. On resume, a phone-permission request with code 1024 holds back
 * START_APP, and a denial leads to a dialog that opens the app's settings page. The tests also
 * check that the screen capturer returns the bitmap the game supplies, and that both
 * WXEntryActivity classes pass their intent to YSDKApi. SdkHarness gives each test a fresh
 * activity and adapter and a cleared YSDKApi.calls.
 */
package com.velvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.share.ShareApi;
import com.velvonex.common.interfaces.CallBackListener;
import com.velvonex.junhaisdkapi.api.ChannelApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class LifecycleTest extends SdkHarness {

    @Test
    public void lifecycleCallsReachYsdkTheProjectAndGdt() {
        Intent wakeup = new Intent("wakeup");
        // Granting the phone permission first lets onResume report START_APP at once without
        // asking for any permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        sdk.onCreate(activity);
        // onCreate is expected to hand YSDKApi the activity's own intent and to register the bugly
        // and share callbacks.
        assertSame(activity.getIntent(), YSDKApi.handledIntent);
        assertNotNull(YSDKApi.buglyListener);
        assertNotNull(ShareApi.getInstance().shareCallBack);
        sdk.onStart(activity);
        sdk.onResume(activity);
        // Exactly one START_APP entry is expected, even though onStart and onResume both ran.
        assertEquals(1, logs("GDTAction").stream().filter("START_APP"::equals).count());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onRestart(activity);
        sdk.onNewIntent(activity, wakeup);
        assertSame(wakeup, YSDKApi.handledIntent);
        sdk.onActivityResult(activity, 1, 2, null);
        ChannelApi.getInstance().onWindowFocusChanged(activity, true);
        ChannelApi.getInstance().onSaveInstanceState(activity, new Bundle());
        ChannelApi.getInstance().onConfigurationChanged(activity, new Configuration());
        sdk.onDestroy(activity);

        // onStart, onNewIntent and the window, state and configuration calls are not in
        // YSDKApi.calls; the test expects them only in the JuHeProject log.
        assertEquals(Arrays.asList("onCreate", "onResume", "onPause", "onStop", "onRestart", "onActivityResult 1 2",
                "onDestroy"), YSDKApi.calls);
        assertTrue(logs("JuHeProject").containsAll(Arrays.asList("onStart", "onNewIntent", "onWindowFocusChanged",
                "onSaveInstanceState", "onConfigurationChanged")));
    }

    private void phoneAnswer(int result) {
        sdk.onRequestPermissionsResult(activity, 1024, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{result});
    }

    /**
     * With the permission not yet granted, onResume asks for it with code 1024 and logs no
     * START_APP until a grant comes through onRequestPermissionsResult.
     */
    @Test
    public void aDeniedPhonePermissionOpensADialogThatLeadsToTheAppsSettings() {
        sdk.onResume(activity);
        assertEquals(1024, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(logs("GDTAction").contains("START_APP"));
        phoneAnswer(PackageManager.PERMISSION_GRANTED);
        // The check reads the second GDTAction entry, expecting START_APP right after one earlier
        // entry once the grant arrives.
        assertEquals(Arrays.asList("START_APP"), logs("GDTAction").subList(1, 2));

        // A later denial for the same code shows the explanation dialog; its positive button
        // starts the app-details settings screen for this package and closes the dialog.
        phoneAnswer(PackageManager.PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("为保证服务的完整性，我们需要获取您的手机信息", ((TextView) dialog.findViewById(id("txt_title"))).getText());
        dialog.findViewById(id("btn_pos")).performClick();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.velvonex.plugin", settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    /**
     * Before setScreenCapturer, the capturer registered in onCreate returns null; afterwards, the
     * bitmap passed to setScreenImageBack inside onSuccess is expected back from that same
     * caputureImage call.
     */
    @Test
    public void theScreenCapturerReturnsTheGamesBitmap() {
        final Bitmap screen = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        sdk.onCreate(activity);
        assertNull(YSDKApi.screenCapturer.caputureImage());

        ChannelApi.getInstance().setScreenCapturer(new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                ChannelApi.getInstance().setScreenImageBack(activity, screen);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        assertSame(screen, YSDKApi.screenCapturer.caputureImage());
    }

    @Test
    public void wechatEntryActivitiesHandTheirIntentToYsdk() {
        // The two entry classes sit in different packages; each one gets an extra naming itself,
        // so the intent YSDKApi recorded can be told apart.
        for (Class<? extends Activity> entry : Arrays.asList(com.tencent.tmgp.qjtxzmhlz.jh.wxapi.WXEntryActivity.class,
                com.tencent.tmgp.xxjqxzkdb.wxapi.WXEntryActivity.class)) {
            Intent intent = new Intent().putExtra("from", entry.getName());
            Robolectric.buildActivity(entry, intent).create();
            assertEquals(entry.getName(), YSDKApi.handledIntent.getStringExtra("from"));
        }
    }
}
