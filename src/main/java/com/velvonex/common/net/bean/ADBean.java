/*
 * Holds a single ad id string, with a plain getter and setter.
 */
package com.velvonex.common.net.bean;

public class ADBean {
    private String ad_id;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }
}
