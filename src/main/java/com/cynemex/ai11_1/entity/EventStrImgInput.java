/*
 * Wraps a single path string given at construction.
 */
package com.cynemex.ai11_1.entity;

public class EventStrImgInput {
    public String path;

    public EventStrImgInput(String path){
        this.path = path;
    }
}
