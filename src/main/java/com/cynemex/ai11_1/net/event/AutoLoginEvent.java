package com.cynemex.ai11_1.net.event;

/**
 * Outcome of a login on the server, posted whether it succeeded or not. msg is the server's text
 * (or the network error).
 */
public class AutoLoginEvent {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public AutoLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public AutoLoginEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
