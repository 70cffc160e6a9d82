/*
 * Models a payment reply: an int status code, a message, and a content block with pay parameters
 * holding a pay URL and a payment record holding a notify URL and a payment number. Unlike the
 * login reply, the nested types are inner, not static, so each instance is tied to an enclosing
 * one.
 */
package com.velvonex.common.net.bean;

public class PayBean {

    private String msg;
    private ContentEntity content;
    /**
     * Primitive, so it reads 0 until set.
     */
    private int ret;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setContent(ContentEntity content) {
        this.content = content;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public ContentEntity getContent() {
        return content;
    }

    /**
     * Being inner, it must be created from an existing PayBean, as bean.new ContentEntity(); the
     * two types inside it need a ContentEntity in the same way.
     */
    public class ContentEntity {

        private Pay_paramsEntity pay_params;
        private PaymentEntity payment;

        public void setPay_params(Pay_paramsEntity pay_params) {
            this.pay_params = pay_params;
        }

        public void setPayment(PaymentEntity payment) {
            this.payment = payment;
        }

        public Pay_paramsEntity getPay_params() {
            return pay_params;
        }

        public PaymentEntity getPayment() {
            return payment;
        }

        public class Pay_paramsEntity {

            private String pay_url;

            public void setPay_url(String pay_url) {
                this.pay_url = pay_url;
            }

            public String getPay_url() {
                return pay_url;
            }
        }

        public class PaymentEntity {

            private String notify_url;
            private String payment_no;

            public String getNotify_url() {
                return notify_url;
            }

            public void setNotify_url(String notify_url) {
                this.notify_url = notify_url;
            }

            public void setPayment_no(String payment_no) {
                this.payment_no = payment_no;
            }

            public String getPayment_no() {
                return payment_no;
            }
        }
    }
}
