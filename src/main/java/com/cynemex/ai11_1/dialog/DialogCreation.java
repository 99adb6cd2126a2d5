/*
 * Shows a rounded, transparent-background dialog whose layout gets no click handlers here; its
 * only behaviour is reporting a cancel to an optional IDialogCallBack2. The back key cancels it,
 * but a touch outside does not.
 */
package com.cynemex.ai11_1.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hcsc.ai.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai11_1.entity.IDialogCallBack2;

public class DialogCreation extends AbsBaseCircleDialog {


    public static DialogCreation newInstance(){
        DialogCreation dialog = new DialogCreation();
        // 是否点击灰色阴影区域隐藏对话框
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    public IDialogCallBack2 callback;
    public void setCallback(IDialogCallBack2 callback) {
        this.callback = callback;
    }
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.dialog_creation, parent, false);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback!=null){
            callback.cancel();
        }
    }
}
