/*
 * Gson target for the "channels" array of jh_config.json, so the field names name and className
 * must match the JSON keys. ChannelManager reads only the first entry.
 */
package com.velvonex.common.parse.channel;

import java.util.List;

/**
 * 包名：com.velvonex.common.parse.channel
 * 描述：jh_config.json 中 "channels" 配置的渠道：名称及类名，使用第一个
 */
public class ChannelBeanList {

    private List<ChannelBean> channels;

    public List<ChannelBean> getChannels() {
        return channels;
    }

    public static class ChannelBean {
        /**
         * Read only by toString, which ChannelManager's error log prints.
         */
        private String name;
        private String className;

        public String getClassName() {
            return className;
        }

        @Override
        public String toString() {
            return "ChannelBean{name=" + name + ", className=" + className + '}';
        }
    }
}
