package com.cynemex.ai11_1.net;

/**
 * The server's answer: code 0 means success, msg is the text for the user, data the payload.
 */
public class DataResponse<T> {
    private int code;
    private String msg;
    private T data;

    public DataResponse() {
    }

    public DataResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
