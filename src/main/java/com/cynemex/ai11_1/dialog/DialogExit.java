/*
 * Shows a two-button confirmation dialog with rounded corners and a transparent background. The
 * confirm button reports the string "1" to the IDialogCallBack set through setCallback and closes,
 * and the other button only closes.
 */
package com.cynemex.ai11_1.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hcsc.ai.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai11_1.entity.IDialogCallBack;

public class DialogExit extends AbsBaseCircleDialog {


    public IDialogCallBack callback;


    public static DialogExit newInstance(){
        DialogExit dialog = new DialogExit();
        dialog.setRadius(10);
        // 是否点击灰色阴影区域隐藏对话框
        dialog.setCancelable(true);
        // The back key cancels it; touches outside are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }
    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_exit, parent, false);
        view.findViewById(R.id.tvnoclicks).setOnClickListener(v -> onCancelClick(v));
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onConfirmClick(v));
        return view;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The callback runs before dismiss, and setCallback must have been called because there is
        // no null check.
        callback.ok("1");
        dismiss();
    }
}
