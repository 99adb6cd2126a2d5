/*
 * Pairs a name and a password in public fields, both set by the constructor.
 */
package com.cynemex.ai11_1.net.event;

public class EventRegister {
    public String name;
    public String password;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }
}
