/*
 * Second step of password recovery: takes the order number passed by startIntent and lets the user
 * set a new password. A click checks for a length of 6-16, rejects the listed symbols and requires
 * both fields to match. It then shows a non-cancelable progress dialog and calls
 * HttpManager.findUserPasswordByOrder. Both callbacks dismiss that dialog through the circleDialog
 * field; success closes the activity, while an error keeps it open and shows the message.
 */
package com.cynemex.ai11_1.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hcsc.ai.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.cynemex.ai11_1.databinding.ActivityResetWordResultBinding;
import com.cynemex.ai11_1.net.HttpManager;
import com.cynemex.ai11_1.net.common.vo.FindUserPasswordByOrderVO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dialog.CircleDialogParams;

import utils.ToastUtils2;

/**
 * 重置密码结果
 */
public class ResetPassWordResultActivity extends BaseActivity<ActivityResetWordResultBinding> {
    /**
     * Stays empty when getIntent returns null, and becomes null if the intent carries no "type"
     * extra.
     */
    private String orderNo = "";
    /**
     * Kept in a field so the asynchronous success and error callbacks can dismiss the dialog
     * opened by the click.
     */
    public BaseCircleDialog circleDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reset_word_result;
    }

    /**
     * The orderNo argument is stored under the "type" extra, which init reads back.
     */
    public static void startIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, ResetPassWordResultActivity.class);
        intent.putExtra("type", orderNo);
        context.startActivity(intent);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("type");
        }
        setCustomTitle("取回密码");
        clicks();
    }

    /**
     * 重置密码
     */
    private void clicks() {
        findViewById(R.id.tvCommitNet).setOnClickListener(v -> {
            // Length counts chars, so "abc123" (6) passes while a 5- or 17-character entry shows
            // the toast.
            if (viewBinding.passwordInput.getText().toString().length() < 6 || viewBinding.passwordInput.getText().toString().length() > 16) {
                ToastUtils2.show(this, "请输入6-16位的密码");
                return;
            }
            // Only characters in the regex's class count as special; anything outside it, spaces
            // included, passes this check.
            if (hasSpecialCharacter(viewBinding.passwordInput.getText().toString())) {
                ToastUtils2.show(this, "密码只能输入字母和数字");
                return;
            }
            if (!viewBinding.passwordInput.getText().toString().equals(viewBinding.confirmPasswordInput.getText().toString())) {
                ToastUtils2.show(this, "两次密码输入不一致");
                return;
            }

            circleDialog = new CircleDialogParams.Builder()
                    .setWidth(0.5f)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setText("正在重置...")
                    .setStyle(1)
                    .show(getSupportFragmentManager());

            HttpManager.findUserPasswordByOrder(orderNo, viewBinding.passwordInput.getText().toString(), new HttpManager.IFindUserPasswordByOrderVO() {
                @Override
                public void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO findUserPasswordByOrderVO) {
                    circleDialog.dismiss();
                    ToastUtils2.show(ResetPassWordResultActivity.this, "重置成功");
                    // Finishes only on success, so after an error the user can edit the fields and
                    // submit again.
                    finish();
                }

                @Override
                public void error(String errorInfo) {
                    circleDialog.dismiss();
                    ToastUtils2.show(ResetPassWordResultActivity.this, errorInfo);
                }
            }, ResetPassWordResultActivity.this);
        });
    }

    /**
     * 匹配特殊字符
     */
    private boolean hasSpecialCharacter(String str) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        // find succeeds on the first match anywhere in the string, so "abc!12" returns true at the
        // '!' while "abc123" returns false.
        return matcher.find();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBanner(viewBinding.adContainer, this);
    }
}
