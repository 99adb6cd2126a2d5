/*
 * Shows a rounded, transparent-background dialog with a password field. The confirm button hands
 * the typed text to the IDialogCallBack and closes, while the other button just closes. Callers
 * create it through newInstance and must call setCallback before confirm can be tapped.
 */
package com.cynemex.ai11_1.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hcsc.ai.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai11_1.entity.IDialogCallBack;

public class DialogCancel extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    public static DialogCancel newInstance(){
        DialogCancel dialog = new DialogCancel();
        dialog.setRadius(10);
        // 是否点击灰色阴影区域隐藏对话框
        dialog.setCancelable(true);
        // The back key still cancels the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }
    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_cancel, parent, false);
        EditText password = view.findViewById(R.id.password);

        view.findViewById(R.id.tvnoclicks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed before the dialog goes away, and this path passes nothing
                // to the callback.
                KeyboardUtils.hideSoftInput(password);
                dismiss();
            }
        });
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(password);
            // Passes the raw field text, which may be empty, and calls callback without a null
            // check before dismissing.
            callback.ok(password.getText().toString());
            dismiss();
        });
        return view;
    }

}
