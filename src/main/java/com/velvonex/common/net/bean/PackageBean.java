/*
 * Holds a package id and a package name as strings; both start null and the setters store whatever
 * they are passed, null included.
 */
package com.velvonex.common.net.bean;

public class PackageBean {

    private String package_name;
    private String package_id;

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPackage_id() {
        return package_id;
    }
}
