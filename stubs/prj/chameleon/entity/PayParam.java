/*
 * Plain public fields for a payment request, each returned unchanged by its getter.
 */
package prj.chameleon.entity;

/**
 * Stand-in for the SingleSDK host's payment request, filled by the game; money is in fen.
 */
public class PayParam {
    public int realPayMoney;
    public String orderId;
    public String notifyUrl;
    public String payInfo;
    public String productID;
    public String productName;
    public int productCount;
    public String roleId;
    public String roleName;
    public String serverId;

    public int getRealPayMoney() {
        return realPayMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }
}
