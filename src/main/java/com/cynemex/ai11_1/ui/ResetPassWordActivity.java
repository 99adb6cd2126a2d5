/*
 * First step of password recovery, with a banner ad shown on each resume. When the order number
 * field is non-empty, its text goes to ResetPassWordResultActivity and this activity finishes, so
 * Back does not return to it.
 */
package com.cynemex.ai11_1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.databinding.ActivityResetPassWordBinding;

import utils.ToastUtils2;

/**
 * 重置密码
 */
public class ResetPassWordActivity extends BaseActivity<ActivityResetPassWordBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reset_pass_word;
    }

    /**
     * 重置密码
     */
    private void clicks() {
        findViewById(R.id.tvCommitNet).setOnClickListener(v -> {
            // Only emptiness is checked, so whitespace-only text passes and is forwarded
            // unchanged.
            if (TextUtils.isEmpty(viewBinding.orderNumberInput.getText().toString())) {
                ToastUtils2.show(this, "请输入商户单号");
                return;
            }
            ResetPassWordResultActivity.startIntent(this, viewBinding.orderNumberInput.getText().toString());
            finish();
        });
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("取回密码");
        viewBinding.passwordHelp.setOnClickListener(v -> {
            startActivity(new Intent(this, PasswordHelpActivity.class));
        });
        clicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only in init, so the banner is requested again each time
        // the screen comes back to the front.
        adControl.showBanner(viewBinding.adContainer, this);
    }
}
