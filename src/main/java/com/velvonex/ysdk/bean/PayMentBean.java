/*
 * Carries a payment number and an amount as plain strings, with no parsing or validation, through
 * one getter and setter each.
 */
package com.velvonex.ysdk.bean;

public class PayMentBean {

    private String payment_no;
    private String money;

    public String getPayment_no() {
        return payment_no;
    }

    public void setPayment_no(String payment_no) {
        this.payment_no = payment_no;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
