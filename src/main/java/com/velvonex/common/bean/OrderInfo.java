/*
 * Order form whose order number, money and currency getters are named getCpOrderNo, getCpMoney and
 * getCpCurrency, the same names OrdersBean uses, while the setters use the plain field names.
 * payInfo, productCount, paySuccess, payType and mPayParams can only be set.
 */
package com.velvonex.common.bean;

/**
 * 包名：com.velvonex.common.bean
 * 描述：订单信息，金额单位为分
 */
public class OrderInfo {
    private String orderNo;
    /**
     * Amount in cents, per the class comment: 600 is 6.00 in the order's currency. Being an int,
     * it can hold at most 2147483647 cents.
     */
    private int money;
    private String currency;
    private String notifyUrl;
    private String payInfo;
    private String productId;
    private String productName;
    private int productCount;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    /**
     * false until setPaySuccess(true) is called, since that is Java's default for boolean.
     */
    private boolean paySuccess;
    private String payType;
    private String mPayParams;

    public String getCpOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getCpMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getCpCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setmPayParams(String mPayParams) {
        this.mPayParams = mPayParams;
    }
}
