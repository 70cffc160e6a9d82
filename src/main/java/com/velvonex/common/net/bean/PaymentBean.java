/*
 * Holds one pay type string, declared below its getter and setter.
 */
package com.velvonex.common.net.bean;

public class PaymentBean {

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    private String pay_type;
}
