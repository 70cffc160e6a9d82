/*
 * Static settings: a key name, the channel version HttpUrl puts in each request, and endpoint
 * URLs.
 */
package com.velvonex.common.config;

public class AppConfig {

    public static final class Constants {
        public static String DEVICE_UUID = "device_uuid";
        public static String CHANNEL_VERSION = "2.2.4";
    }

    public static final class URL {
        public static String BASE_URL = "https://sdk-server.example/";
        /**
         * These are built once, when the class loads, from BASE_URL. Assigning BASE_URL later
         * leaves them unchanged.
         */
        public static String DEVICE_ACTIVE = BASE_URL + "deviceActive";
        public static String ORDER = BASE_URL + "order";
        public static String OAUTH = BASE_URL + "oauth";
    }
}
