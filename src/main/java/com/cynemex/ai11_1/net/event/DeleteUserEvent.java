package com.cynemex.ai11_1.net.event;

/**
 * Outcome of an account deletion on the server. On success the login is already cleared when it
 * is posted; on failure msg carries the reason.
 */
public class DeleteUserEvent {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DeleteUserEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public DeleteUserEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
