package com.cynemex.ai11_1.entity;

/**
 * EventBus message told apart by str. event carries a title ("toChatActivity"); modelType, type,
 * time and sendData carry a chat row ("refreshDateChat").
 */
public class SecondaryEventbus {
    public String str;
    public String event;
    public String modelType;
    public int type;
    public long time;
    public String sendData;

    public SecondaryEventbus(String str) {
        this.str = str;
    }

    public SecondaryEventbus(String str, String event) {
        this.str = str;
        this.event = event;
    }

    public SecondaryEventbus(String str, String modelType, int type, long time, String sendData) {
        this.str = str;
        this.modelType = modelType;
        this.type = type;
        this.time = time;
        this.sendData = sendData;
    }
}
