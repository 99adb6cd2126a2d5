package com.cynemex.ai11_1.ui;

import com.cynemex.ai11_1.entity.IDialogCallBack;
import com.cynemex.ai11_1.net.InterfaceManager.LoginNet;

/**
 * 确认注销后发起注销请求
 */
public class AccountCancelCallback implements IDialogCallBack {
    public final AccountCancelListener listener;

    public AccountCancelCallback(AccountCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void ok(String input) {
        // The loading dialog stays up until SettingActivity.onDeleteUser receives a DeleteUserEvent and
        // hides it.
        listener.activity.showLoadDialog(false);
        LoginNet.deleteAccount(input);
    }
}
