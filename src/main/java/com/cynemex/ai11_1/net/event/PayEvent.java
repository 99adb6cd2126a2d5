/*
 * Payment outcome with a success flag, a message and an order number. The setters return this so
 * they can be chained, and a field that is never set stays false or null.
 */
package com.cynemex.ai11_1.net.event;

public class PayEvent {
    private boolean succeed;
    private String msg;
    private String orderNo;

    public String getMsg() {
        return msg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public PayEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public PayEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }

    public PayEvent setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
}
