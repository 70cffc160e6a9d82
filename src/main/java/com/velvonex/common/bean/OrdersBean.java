/*
 * Order form whose fields can all be read and written. It has no checks, so nulls, zero amounts
 * and negative counts are stored as given. The getters for order number, money and currency share
 * their names with OrderInfo's, so reading those three looks the same for both classes, though
 * they share no common type.
 */
package com.velvonex.common.bean;

/**
 * 包名：com.velvonex.common.bean
 * 描述：旧版订单信息，金额单位为分
 */
public class OrdersBean {
    private String cpOrderNo;
    /**
     * Amount in cents, per the class comment, so 600 means 6.00 in cpCurrency.
     */
    private int cpMoney;
    private String cpCurrency;
    private String notifyUrl;
    private String payInfo;
    private String productId;
    private String productName;
    /**
     * Not checked, so zero or a negative count is kept as given.
     */
    private int productCount;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public void setCpOrderNo(String cpOrderNo) {
        this.cpOrderNo = cpOrderNo;
    }

    public int getCpMoney() {
        return cpMoney;
    }

    public void setCpMoney(int cpMoney) {
        this.cpMoney = cpMoney;
    }

    public String getCpCurrency() {
        return cpCurrency;
    }

    public void setCpCurrency(String cpCurrency) {
        this.cpCurrency = cpCurrency;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getPayInfo() {
        return payInfo;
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

    public int getProductCount() {
        return productCount;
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
}
