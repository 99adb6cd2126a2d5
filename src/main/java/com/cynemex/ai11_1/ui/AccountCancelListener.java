/*
 * Drives account deletion through two dialogs. A click opens DialogCancel to collect text, and a
 * non-empty entry opens PublicDialog showing that text. Confirming it hands off to
 * AccountCancelCallback, which reaches back through the activity field to show the loading dialog
 * and send the delete request.
 */
package com.cynemex.ai11_1.ui;

import android.text.TextUtils;
import android.view.View;

import com.cynemex.ai11_1.dialog.DialogCancel;
import com.cynemex.ai11_1.dialog.PublicDialog;

import utils.ToastUtils2;

/**
 * 注销账号：先输入内容，再确认
 */
public class AccountCancelListener implements View.OnClickListener {
    public final SettingActivity activity;

    public AccountCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogCancel dialog = DialogCancel.newInstance();
        dialog.setCallback((input) -> showConfirmDialog(input));
        dialog.show(activity.getSupportFragmentManager(), "DialogCancel");
    }

    private void showConfirmDialog(String input) {
        // Empty or null input stops here with a toast, so no confirmation dialog appears and no
        // request is sent.
        if (TextUtils.isEmpty(input)) {
            ToastUtils2.show(activity, "请输入内容");
            return;
        }
        PublicDialog dialog = PublicDialog.newInstanceWithMessage(4, input);
        dialog.setCallback(new AccountCancelCallback(this));
        dialog.show(activity.getSupportFragmentManager(), "PublicDialog");
    }
}
