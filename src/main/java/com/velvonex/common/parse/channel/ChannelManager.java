/*
 * Singleton that reads jh_config.json into a ChannelBeanList, builds the first channel's class by
 * reflection and keeps it for getChannel. init sets the Context that loadChannel reads with, so it
 * must run first. A failed load is logged and not rethrown, and getChannel returns null if no load
 * has ever succeeded in creating an instance.
 */
package com.velvonex.common.parse.channel;

import android.content.Context;

import com.google.gson.Gson;
import com.velvonex.common.utils.ChannelConfigUtil;
import com.velvonex.common.utils.Log;

/**
 * 包名：com.velvonex.common.parse.channel
 * 描述：按配置反射创建渠道
 */
public class ChannelManager {

    private static volatile ChannelManager INSTANCE;
    private Context mContext;
    private Channel mChannel;

    private ChannelManager() {
    }

    public static ChannelManager init(Context context) {
        getInstance().mContext = context;
        return INSTANCE;
    }

    public static ChannelManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ChannelManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChannelManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 加载配置的渠道
     */
    public void loadChannel() {
        ChannelBeanList beanList = new Gson().fromJson(ChannelConfigUtil.getInstance()
                .getConfigJson(mContext, "jh_config.json").toString(), ChannelBeanList.class);
        // This lookup is outside the try: a missing "channels" key, which leaves getChannels null,
        // or an empty list makes it throw to the caller.
        ChannelBeanList.ChannelBean bean = beanList.getChannels().get(0);
        try {
            mChannel = (Channel) Class.forName(bean.getClassName()).newInstance();
            // The bean is set before initChannel so that initChannel can read its own config
            // entry.
            mChannel.channelBean = bean;
            mChannel.initChannel();
        } catch (Exception e) {
            // If initChannel throws, mChannel already holds the new instance, partly set up, and
            // getChannel returns it.
            Log.e("loadChannel, " + bean + " error=" + e.getMessage());
        }
    }

    public Channel getChannel() {
        return mChannel;
    }
}
