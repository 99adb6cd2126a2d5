/*
 * Callback with a single ok method that takes a type string.
 */
package com.cynemex.ai11_1.entity;

public interface IDialogCallBack {
    void ok(String type);
}
