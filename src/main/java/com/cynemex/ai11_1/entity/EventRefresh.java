/*
 * Holds one path string, set once by the constructor.
 */
package com.cynemex.ai11_1.entity;

public class EventRefresh {
    public String path;

    public EventRefresh(String path){
        this.path = path;
    }
}
