/*
 * Shared base for the Robolectric tests. startHost runs before each test: it clears ChannelApi's
 * singleton by reflection, resets YSDKApi's login, call list and paid flag, and starts and proxies
 * a new server. It then builds a resumed Activity and a new adapter, and stopServer stops the
 * server after the test. record() sends every callback's code and JSON into codes and answers,
 * which lastCode, awaitCodes and the tests read. await polls a condition while idling the main
 * looper, because answers arrive only after server round trips.
 */
package com.velvonex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;
import com.velvonex.junhaisdkapi.api.ChannelApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.velvonex_sdk.VelvonexSdkChannelAPI;
import sdkserver.SdkServer;

/**
 * The host's side for the tests: the Application from the manifest has started the SDK; each test
 * gets a fresh ChannelApi, a clean YSDK stand-in, the SDK-server stand-in behind the HTTPS proxy, an
 * Activity and the SingleSDK adapter.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkHarness {

    protected SdkServer server;
    protected Activity activity;
    protected VelvonexSdkChannelAPI sdk;
    protected final List<Integer> codes = new ArrayList<>();
    protected final List<JSONObject> answers = new ArrayList<>();

    @Before
    public void startHost() throws Exception {
        // Sets ChannelApi's static INSTANCE to null, so state from an earlier test is not reused
        // through it.
        Field instance = ChannelApi.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        // YSDKApi keeps static state, so its login, recorded calls and paid answer are reset here
        // before any test runs.
        YSDKApi.logout();
        YSDKApi.calls.clear();
        YSDKApi.setAnswerPaid(false);
        server = newServer();
        server.proxy();
        activity = Robolectric.buildActivity(Activity.class).create().resume().get();
        sdk = new VelvonexSdkChannelAPI();
    }

    protected SdkServer newServer() throws Exception {
        return new SdkServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each call returns a new callback, but all of them append to the same two lists, so codes
     * holds init, login and later answers in the order they arrive.
     */
    protected IDispatcherCb record() {
        return (code, json) -> {
            codes.add(code);
            answers.add(json);
        };
    }

    protected int lastCode() {
        // Throws if no answer has arrived yet, since index -1 is out of range.
        return codes.get(codes.size() - 1);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds of idling plus 10 ms of sleep, about five seconds, without
        // failing; the caller's asserts then show what is missing.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // A final idle runs main-looper work posted by the answer that ended the wait.
        idle();
    }

    protected void awaitCodes(int count) throws InterruptedException {
        await(() -> codes.size() >= count);
    }

    /** The messages written to the device log under a tag. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Finds a view ID by its resource name in the activity's package; getIdentifier gives 0 when
     * no such ID exists.
     */
    protected int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Answers the phone-permission request that uses code 4, the one the login waits on.
     */
    protected void grantPhone() {
        sdk.onRequestPermissionsResult(activity, 4, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** init, then login through the chooser's button, the phone permission granted. */
    protected void initAndLogin(String button) throws InterruptedException {
        // The login gets a logout listener that only writes to the log; awaitCodes(2) waits for
        // init's answer plus the login's answer.
        sdk.init(activity, false, record());
        sdk.login(activity, record(), () -> Log.i("host", "account logout"));
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(id(button)).performClick();
        grantPhone();
        awaitCodes(2);
    }
}
