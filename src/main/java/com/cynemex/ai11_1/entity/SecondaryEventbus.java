package com.cynemex.ai11_1.entity;

/**
 * EventBus message told apart by action. title carries a title ("toChatActivity"); modelType, type,
 * time and sendData carry a chat row ("refreshDateChat").
 */
public class SecondaryEventbus {
    public String action;
    public String title;
    public String modelType;
    public int type;
    public long time;
    public String sendData;

    public SecondaryEventbus(String action) {
        this.action = action;
    }

    public SecondaryEventbus(String action, String title) {
        this.action = action;
        this.title = title;
    }

    public SecondaryEventbus(String action, String modelType, int type, long time, String sendData) {
        this.action = action;
        this.modelType = modelType;
        this.type = type;
        this.time = time;
        this.sendData = sendData;
    }
}
