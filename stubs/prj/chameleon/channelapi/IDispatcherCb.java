package prj.chameleon.channelapi;

import org.json.JSONObject;

/**
 * Stand-in for the SingleSDK host's result callback: a code and an optional JSON.
 */
public interface IDispatcherCb {
    void onFinished(int retCode, JSONObject data);
}
