/*
 * Collects device details for Gson: screen size, OS, CPU, RAM and ROM, network type, identifiers,
 * user agent and an SDK version, all as strings, plus a nested record of Android identifiers. Gson
 * maps each field to a key of the same name except where @SerializedName pins it, as it does for
 * the nested record. Callers fill it through setters in any order; unset fields stay null, and
 * Gson by default leaves null fields out of its output.
 */
package com.velvonex.common.net.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceBean {

    /**
     * Dimensions and counts are kept as strings, so a width of 1080 is stored as "1080" and
     * nothing checks that the text is numeric.
     */
    private String screen_width;
    private String os_ver;
    private String cpu_amount;
    private String net_type;
    /**
     * This is separate from AndroidEntity.android_imsi. The two are set independently and
     * serialize under different keys.
     */
    private String imsi;
    /**
     * Pins the Gson key to "android", so renaming the field keeps the same key.
     */
    @SerializedName("android")
    private AndroidEntity android;
    /**
     * ram_size and rom_size are free-form strings; no unit is fixed here, so the caller decides
     * what unit the text carries.
     */
    private String ram_size;
    private String device_name;
    private String screen_height;
    private String cpu_model;
    private String os_type;
    /**
     * Serialized under the key velvonex_sdk_version, the field name itself, since no annotation
     * renames it.
     */
    private String velvonex_sdk_version;
    private String rom_size;
    private String user_agent;
    private String device_mac;
    /**
     * device_id and device_uuid are separate keys; a caller may set either, both or neither, and
     * each appears in the output only when non-null under default Gson settings.
     */
    private String device_id;
    private String device_uuid;

    public String getDevice_uuid() {
        return device_uuid;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public String getDevice_mac() {
        return device_mac;
    }

    public void setDevice_mac(String device_mac) {
        this.device_mac = device_mac;
    }

    public void setScreen_width(String screen_width) {
        this.screen_width = screen_width;
    }

    public void setOs_ver(String os_ver) {
        this.os_ver = os_ver;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setCpu_amount(String cpu_amount) {
        this.cpu_amount = cpu_amount;
    }

    public void setNet_type(String net_type) {
        this.net_type = net_type;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setAndroid(AndroidEntity android) {
        this.android = android;
    }

    public void setRam_size(String ram_size) {
        this.ram_size = ram_size;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setScreen_height(String screen_height) {
        this.screen_height = screen_height;
    }

    public void setCpu_model(String cpu_model) {
        this.cpu_model = cpu_model;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    public void setVelvonex_sdk_version(String velvonex_sdk_version) {
        this.velvonex_sdk_version = velvonex_sdk_version;
    }

    public void setRom_size(String rom_size) {
        this.rom_size = rom_size;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getScreen_width() {
        return screen_width;
    }

    public String getOs_ver() {
        return os_ver;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getCpu_amount() {
        return cpu_amount;
    }

    public String getNet_type() {
        return net_type;
    }

    public String getImsi() {
        return imsi;
    }

    public AndroidEntity getAndroid() {
        return android;
    }

    public String getRam_size() {
        return ram_size;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getScreen_height() {
        return screen_height;
    }

    public String getCpu_model() {
        return cpu_model;
    }

    public String getOs_type() {
        return os_type;
    }

    public String getVelvonex_sdk_version() {
        return velvonex_sdk_version;
    }

    public String getRom_size() {
        return rom_size;
    }

    public String getUser_agent() {
        return user_agent;
    }

    /**
     * Static nested, so Gson can build it without a DeviceBean instance; its three ids are set
     * independently, and any left null is omitted under Gson's default settings.
     */
    public static class AndroidEntity {
        private String android_id;
        private String android_imei;
        private String android_imsi;

        public String getAndroid_imsi() {
            return android_imsi;
        }

        public void setAndroid_imsi(String android_imsi) {
            this.android_imsi = android_imsi;
        }

        public void setAndroid_imei(String android_imei) {
            this.android_imei = android_imei;
        }

        public void setAndroid_id(String android_id) {
            this.android_id = android_id;
        }

        public String getAndroid_imei() {
            return android_imei;
        }

        public String getAndroid_id() {
            return android_id;
        }
    }
}
