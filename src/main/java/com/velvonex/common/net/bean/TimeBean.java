/*
 * Holds a request time kept as a string, so no parsing or formatting happens here.
 */
package com.velvonex.common.net.bean;

public class TimeBean {
    private String request_time;

    public void setRequest_time(String request_time) {
        this.request_time = request_time;
    }

    public String getRequest_time() {
        return request_time;
    }
}
