/*
 * Holds the string fields of one payment order, each read and written only through its own getter
 * and setter pair without checks. A field stays null until its setter is called, and setting one
 * field never changes another. No call order is required; callers decide which fields to fill
 * before handing the object on.
 */
package com.velvonex.ysdk.bean;

/**
 * the bean for paying order
 */
public class YsdkOrderBean {

    public String getmPlatForm() {
        return mPlatForm;
    }

    public void setmPlatForm(String mPlatForm) {
        this.mPlatForm = mPlatForm;
    }

    /**
     * Declared after its accessors; where a field sits in the class has no effect on behavior.
     */
    private String mPlatForm;
    public String getmOrderId() {
        return mOrderId;
    }

    public void setmOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    private String mOrderId;

    public String getmPaymentNo() {
        return mPaymentNo;
    }

    public void setmPaymentNo(String mPaymentNo) {
        this.mPaymentNo = mPaymentNo;
    }

    public String getmMoney() {
        return mMoney;
    }

    public void setmMoney(String mMoney) {
        this.mMoney = mMoney;
    }

    /**
     * The amount is kept as text, so any numeric parsing is left to the caller.
     */
    private String mPaymentNo;
    private String mMoney;

    public String getmSessionId() {
        return mSessionId;
    }

    public void setmSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    public String getmSessionType() {
        return mSessionType;
    }

    public void setmSessionType(String mSessionType) {
        this.mSessionType = mSessionType;
    }

    public String getmOpenId() {
        return mOpenId;
    }

    public void setmOpenId(String mOpenId) {
        this.mOpenId = mOpenId;
    }

    public String getmOpenKey() {
        return mOpenKey;
    }

    public void setmOpenKey(String mOpenKey) {
        this.mOpenKey = mOpenKey;
    }

    public String getmPf() {
        return mPf;
    }

    public void setmPf(String mPf) {
        this.mPf = mPf;
    }

    public String getmPfKey() {
        return mPfKey;
    }

    public void setmPfKey(String mPfKey) {
        this.mPfKey = mPfKey;
    }

    /**
     * These session and key fields are independent of the order fields above; none is derived from
     * another.
     */
    private String mSessionId;
    private String mSessionType;
    private String mOpenId;
    private String mOpenKey;
    private String mPf;
    private String mPfKey;
}
