/*
 * Holds a success flag and a result string. Both setters return the same instance, so a caller can
 * build and fill one in a single chained expression.
 */
package com.cynemex.ai11_1.net.event;

public class PayResultEvent {
    private boolean success;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }
}
