/*
 * Covers shared helpers: HttpUrl's failure path for a non-OK answer, MD5Util's request sign,
 * StrUtil.object2Map on a bean, a map and a plain string, and ChannelConfigUtil's reads of an
 * asset JSON and of metadata.
 */
package com.velvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.velvonex.common.bean.UserInfo;
import com.velvonex.common.config.AppConfig;
import com.velvonex.common.net.HttpCallBack;
import com.velvonex.common.net.HttpUrl;
import com.velvonex.common.utils.ChannelConfigUtil;
import com.velvonex.common.utils.MD5Util;
import com.velvonex.common.utils.StrUtil;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class UtilTest extends SdkHarness {

    @Test
    public void aNonOkAnswerReachesTheCallerAsAFailure() throws Exception {
        // A one-slot array, because the anonymous callback can only capture effectively final
        // locals; null means no answer has come yet.
        final String[] answer = {null};
        // SdkServer answers any path it does not serve, such as /missing, with 404 and no body, so
        // the callback should get onFailure with the status code and its reason phrase.
        HttpUrl.doJsonPost(activity, AppConfig.URL.BASE_URL + "missing", new TreeMap<String, Object>(), new HttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                answer[0] = "success " + o;
            }

            @Override
            public void onFailure(int code, String msg) {
                answer[0] = code + " " + msg;
            }
        });
        await(() -> answer[0] != null);
        assertEquals("404 Not Found", answer[0]);
    }

    @Test
    public void theSignIsTheMd5OfTheSortedParametersAndTheAppKey() {
        Map<String, Object> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", Collections.singletonMap("x", 1));
        // Only "b" is a plain string while "a" holds a nested map, so this hash also fixes how a
        // nested value is written into the signed text, besides the key order and the app key.
        assertEquals("0747e40ddf7550656319d97c9162151b", MD5Util.getSignValue(params, activity));
    }

    @Test
    public void object2MapReadsABeanKeepsAMapAndSkipsWhatItCannotRead() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        assertEquals("u1", StrUtil.object2Map(user).get("userId"));
        Map<String, Object> map = new HashMap<>();
        assertSame(map, StrUtil.object2Map(map));
        assertNull(StrUtil.object2Map("YSDK pay success").get("payType"));
    }

    @Test
    public void configReadsTheAssetAndTheMetaDataAndTellsWhatIsMissing() {
        ChannelConfigUtil config = ChannelConfigUtil.getInstance();
        assertEquals("10", config.getConfigJson(activity, "jh_config.json").optString("RATE"));
        assertNull(config.getConfigJson(activity, "missing.json"));
        assertEquals("100", config.readMeta(activity, "GDT_RATE"));
        // Unlike getConfigJson, which gives null for a missing asset, a missing metadata key comes
        // back as the text "null".
        assertEquals("null", config.readMeta(activity, "MISSING"));
        assertFalse(StrUtil.isEmpty("x"));
    }
}
