/*
 * Callback pairing ok, which takes a type string, with a no-argument cancel.
 */
package com.cynemex.ai11_1.entity;

public interface IDialogCallBack2 {
    void ok(String type);
    void cancel();
}
