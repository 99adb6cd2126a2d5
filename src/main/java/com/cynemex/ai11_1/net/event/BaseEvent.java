/*
 * Result holder with a success flag, a message and a numeric code. Each setter returns the same
 * instance, so a caller can chain setCode, setMsg and setSucceed in one expression.
 */
package com.cynemex.ai11_1.net.event;

public class BaseEvent {
    private boolean succeed;
    private String msg;
    private int code;

    public int getCode() {
        return code;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getMsg() {
        return msg;
    }

    public BaseEvent setCode(int code) {
        this.code = code;return this;
    }

    public BaseEvent setMsg(String msg) {
        this.msg = msg;return this;
    }

    public BaseEvent setSucceed(boolean succeed) {
        this.succeed = succeed;return this;
    }
}
