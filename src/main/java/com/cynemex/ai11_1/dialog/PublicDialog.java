/*
 * Builds one reusable yes/no dialog whose prompt text, button labels and click handling depend on
 * a type number chosen at creation. The type and an optional message live in static fields:
 * newInstance or newInstanceWithMessage sets them for every instance, and createView reads them
 * later when the view is built. Most types fall through to shared handlers that report "1" to the
 * IDialogCallBack and close. Types 9, 4, 6 and 12 return early with their own handlers, and type 6
 * alone uses IDialogCallBack2.
 */
package com.cynemex.ai11_1.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hcsc.ai.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai11_1.entity.IDialogCallBack;
import com.cynemex.ai11_1.entity.IDialogCallBack2;

public class PublicDialog extends AbsBaseCircleDialog {
    // Selected dialog type and the value passed back to the callback
    public static int dialogType;
    /**
     * Because both fields are static, creating a second dialog before the first builds its view
     * changes what the first shows. newInstance also leaves message as the last value stored by
     * newInstanceWithMessage.
     */
    public static String message;

    public IDialogCallBack callback;
    public IDialogCallBack2 callback2;


    /**
     * Stores type in the shared static field, not in the instance. The back key cancels the
     * dialog, but outside touches do not.
     */
    public static PublicDialog newInstance(int type) {
        dialogType = type;
        PublicDialog dialog = new PublicDialog();
        dialog.setRadius(10);
        // 是否点击灰色阴影区域隐藏对话框
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    public static PublicDialog newInstanceWithMessage(int type, String msg) {
        message = msg;
        dialogType = type;
        PublicDialog dialog = new PublicDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    /**
     * Returns this so the setters can be chained after newInstance.
     */
    public PublicDialog setCallback(IDialogCallBack callback) {
        this.callback = callback;
        return this;
    }
    public PublicDialog setCallback2(IDialogCallBack2 callback2) {
        this.callback2 = callback2;
        return this;
    }
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_public, parent, false);
        TextView tvNocancle = view.findViewById(R.id.tvnoclicks);
        TextView tvDesc = view.findViewById(R.id.algin3);
        TextView tvYes = view.findViewById(R.id.tvClickYes);
        // Types 1, 11 and 8 show the same clear-all prompt. A type matching no branch, such as 0,
        // keeps the layout's own texts and gets the default handlers.
        if (dialogType==1){
            tvDesc.setText("是否清空所有记录");
            tvYes.setText("是");
            tvNocancle.setText("否 ");
        }else if (dialogType==5){
            tvDesc.setText("是否确定删除此角色");
            tvYes.setText("确定");
            tvNocancle.setText("取消 ");
        }else {
            // Here the exit button reports message through callback, and the continue button only
            // closes.
            if (dialogType==9) {
                tvDesc.setText("还未完成 此操作，是否退出");
                tvYes.setText("继续创建");
                tvNocancle.setText("退出 ");
                tvNocancle.setOnClickListener(v -> confirmMessage(v));
                tvYes.setOnClickListener(v -> onContinueClick(v));
                return view;
            }else if (dialogType == 6 ) {
                tvDesc.setText("是否放弃本次操作？");
                tvYes.setText("是");
                tvNocancle.setText("否 ");
                // Dismisses first and then reports through callback2, which must be set for this
                // type.
                tvNocancle.setOnClickListener(v -> onAbandonCancel(v));
                tvYes.setOnClickListener(v -> onAbandonConfirm(v));
                return view;
            }else if (dialogType==10){
                tvDesc.setText("是否确定删除该记录");
                tvYes.setText("是");
                tvNocancle.setText("否 ");
            } else if (dialogType==13){
                tvDesc.setText("保存和导出文件需要文件存储权限，是否现在去获取？");
                tvYes.setText("是");
                tvNocancle.setText("否 ");
            } else if (dialogType == 11) {
                tvDesc.setText("是否清空所有记录");
                tvYes.setText("是");
                tvNocancle.setText("否 ");
            } else if (dialogType == 15) {
                tvDesc.setText("获得文件存储权限才可以正常访问相册图片，请授予存储权限~");
                tvYes.setText("获取权限");
                tvNocancle.setText("取消");
            } else {
                if (dialogType==2){
                    tvDesc.setText("是否退出应用？");
                    tvYes.setText("是");
                    tvNocancle.setText("否");
                } else {
                    if (dialogType == 8) {
                        tvDesc.setText("是否清空所有记录");
                        tvYes.setText("是");
                        tvNocancle.setText("否");
                    } else {
                        if (dialogType == 3) {
                            // Only one button stays visible, and it reports "1" like the other
                            // default cases.
                            tvDesc.setText("你还未同意并勾选用户协议 ！");
                            tvYes.setText("知道了");
                            tvNocancle.setVisibility(View.GONE);
                        } else if (dialogType == 4) {
                            // The button labels are left as in the layout. Confirming passes
                            // message to callback, which holds whatever newInstanceWithMessage
                            // last stored, or null if it never ran.
                            tvDesc.setText("是否确定注销该账号？\n注销后将会清除该账号所有数据！");
                            tvNocancle.setOnClickListener(v -> onCancelClick(v));
                            tvYes.setOnClickListener(v -> onUnregisterClick(v));
                            return view;
                        } else if (dialogType == 7) {
                            tvDesc.setText("还未登录，是否立即登录？");
                            tvYes.setText("去登录");
                            tvNocancle.setText("返回");
                        } else if (dialogType == 12) {
                            tvDesc.setText("是否退出账户？");
                            tvYes.setText("退出账号");
                            tvNocancle.setText("继续使用");
                            // These handlers act like the defaults: one button only closes, and
                            // the other reports "1".
                            tvNocancle.setOnClickListener(v -> onReturnClick(v));
                            tvYes.setOnClickListener(v -> onYesClick(v));
                            return view;
                        }
                    }
                }
            }
        }


        // Default wiring for every type that did not return above; callback must be set before the
        // yes button is tapped.
        tvYes.setOnClickListener(v -> onYesClick(v));

        tvNocancle.setOnClickListener(v -> onNoClick(v));
        return view;
    }

    private void confirmMessage(View view) {
        callback.ok(message);
        dismiss();
    }

    private void onContinueClick(View view) {
        dismiss();
    }

    private void onAbandonCancel(View view) {
        dismiss();
        callback2.cancel();
    }

    private void onAbandonConfirm(View view) {
        dismiss();
        // Passes an empty string, unlike the default path, which passes "1".
        callback2.ok("");
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onUnregisterClick(View view) {
        callback.ok(message);
        dismiss();
    }



    private void onReturnClick(View view) {
        dismiss();
    }

    private void onYesClick(View view) {
        callback.ok("1");
        dismiss();
    }

    private void onNoClick(View view) {
        dismiss();
    }
}
