/*
 * Puts the six arguments under fixed keys; a JSONException is only printed.
 */
package prj.chameleon.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SingleSDK host's JSON helper: the login answer made from its arguments.
 */
public class JsonMaker {

    public static JSONObject makeLoginResponse(String uid, String name, String session, String channel,
                                               boolean guest, String others) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("name", name);
            json.put("session", session);
            json.put("channel", channel);
            json.put("guest", guest);
            json.put("others", others);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
