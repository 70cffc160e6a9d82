/*
 * Carries a channel id and a channel version as strings; the setters store values unchecked, so
 * null or empty values stay exactly as given.
 */
package com.velvonex.common.net.bean;

public class ChannelBean {

    private String channel_version;
    private String channel_id;

    public void setChannel_version(String channel_version) {
        this.channel_version = channel_version;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_version() {
        return channel_version;
    }

    public String getChannel_id() {
        return channel_id;
    }
}
