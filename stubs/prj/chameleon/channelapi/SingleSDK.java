package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;

/**
 * Stand-in for the SingleSDK host framework's channel base class: the calls a channel adapter
 * implements, and the default flows that an adapter reaches through super.
 */
public abstract class SingleSDK {

    protected IAccountActionListener accountActionListener;
    protected UserInfo userInfo;
    protected String mChannelId = "velvonex";

    public abstract void init(Activity activity, boolean isDebug, IDispatcherCb dispatcherCb);

    public void login(Activity activity, IDispatcherCb dispatcherCb, IAccountActionListener listener) {
        accountActionListener = listener;
    }

    /**
     * The game server's answer to a login check: accepted when its "code" is 0.
     */
    public boolean onLoginRsp(String result) {
        try {
            return new JSONObject(result).optInt("code", -1) == 0;
        } catch (JSONException e) {
            return false;
        }
    }

    public abstract void logout(Activity activity, IDispatcherCb dispatcherCb);

    public abstract void buy(Activity activity, PayParam payParam, IDispatcherCb dispatcherCb);

    /**
     * The default flow: the player's real-name state is not known.
     */
    public void getPlayerInfo(Activity activity, IDispatcherCb cb) {
        cb.onFinished(40, new JSONObject());
    }

    public void uploadUserData(Activity activity, UserUploadParam param) {
    }

    public abstract void exit(Activity activity, IDispatcherCb dispatcherCb);

    public abstract void onCreate(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                    int[] grantResults);
}
