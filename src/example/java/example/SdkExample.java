/*
 * Runs one full pass through the channel adapter under Robolectric. It starts SdkServer and calls
 * proxy() on it, builds a resumed Activity, then calls init, login, role upload, purchase, player
 * info, logout and exit in that order, printing each callback's code and JSON. Callbacks made by
 * print record their call name in answers. await drains the main looper until that list reaches a
 * given size, so the test waits for login and then for buy before going on. The server is stopped
 * only after the last call.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;
import prj.chameleon.velvonex_sdk.VelvonexSdkChannelAPI;
import sdkserver.SdkServer;

/**
 * The SingleSDK host's part, with Robolectric as the Android host: the SDK-server stand-in is
 * started and the JVM's HTTPS proxy points at it, then a game's calls go through the adapter and
 * each code and JSON that comes back is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    /**
     * Call names whose callbacks have fired, in arrival order; await compares its size to a count,
     * so await(2) waits for both init and login to answer and await(3) then waits for buy.
     */
    private final List<String> answers = new ArrayList<>();

    /**
     * Every callback built here counts toward await, because the name is added before the result
     * is printed.
     */
    private IDispatcherCb print(final String call) {
        return (code, json) -> {
            answers.add(call);
            System.out.println(call + " -> " + code + " " + json);
        };
    }

    /**
     * Each round drains the main looper and then sleeps 10 ms, for at most 500 rounds (about 5
     * seconds of sleep). It returns as soon as answers holds count entries, and on timeout it also
     * returns quietly without failing the test.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && answers.size() < count; i++) {
            // Robolectric's main looper runs posted tasks only when idled, so without this a
            // callback posted to the main thread would never add to answers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        SdkServer server = new SdkServer();
        server.proxy();
        Activity activity = Robolectric.buildActivity(Activity.class).create().resume().get();
        VelvonexSdkChannelAPI sdk = new VelvonexSdkChannelAPI();
        sdk.onCreate(activity);
        sdk.init(activity, false, print("init"));

        sdk.login(activity, print("login"), () -> System.out.println("account logged out"));
        // getIdentifier resolves the button's id by name at run time, and the click on the latest
        // dialog acts as the user choosing that login.
        int qq = activity.getResources().getIdentifier("qq_login_button", "id", activity.getPackageName());
        ShadowDialog.getLatestDialog().findViewById(qq).performClick();
        // No real permission prompt appears under Robolectric, so a granted READ_PHONE_STATE
        // result with request code 4 is handed to the adapter directly.
        sdk.onRequestPermissionsResult(activity, 4, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        await(2);
        // onLoginRsp gets a JSON whose code is 0, and its return value is printed as is.
        System.out.println("onLoginRsp -> " + sdk.onLoginRsp("{\"code\":0}"));

        UserUploadParam role = new UserUploadParam();
        role.actionType = 1;
        role.serverId = "s1";
        role.serverName = "Server One";
        role.roleId = "r1";
        role.roleName = "Hero";
        role.roleLevel = "12";
        sdk.uploadUserData(activity, role);

        PayParam pay = new PayParam();
        pay.realPayMoney = 600;
        pay.orderId = "cp-0001";
        pay.notifyUrl = "http://game.example/notify";
        pay.productID = "gem60";
        pay.productName = "60 gems";
        pay.productCount = 1;
        pay.roleId = "r1";
        pay.roleName = "Hero";
        pay.serverId = "s1";
        sdk.buy(activity, pay, print("buy"));
        await(3);

        sdk.getPlayerInfo(activity, print("getPlayerInfo"));
        sdk.logout(activity, print("logout"));
        sdk.exit(activity, print("exit"));
        // Stopped last so that the server is available to every request made above.
        server.stop();
    }
}
