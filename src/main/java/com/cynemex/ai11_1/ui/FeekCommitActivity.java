/*
 * Feedback screen. A TextWatcher caps the text at 200 characters and updates the counter label.
 * The title-bar action button accepts any non-blank text, shows a success toast and closes the
 * screen.
 */
package com.cynemex.ai11_1.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.databinding.ActivityFeedBackBinding;

public class FeekCommitActivity extends BaseActivity<ActivityFeedBackBinding> {

    private static final int MAX_NUM = 200;

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting inside afterTextChanged fires the watcher again with the shortened text,
            // and that second pass finds it within the limit. For example, 205 pasted characters
            // become 200 and the label shows 200/200.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            viewBinding.tvFeedbackCount.setText("意见描述（" + s.length() + "/" + MAX_NUM + "）");
        }
    };

    private void clicks() {
        TextView tvCommitNet = findViewById(R.id.tvCommitNet);
        tvCommitNet.setText("提交");
        tvCommitNet.setOnClickListener(view -> {
            // Whitespace-only input trims to empty and gets the prompt toast instead.
            String msg = viewBinding.etFeedback.getEditableText().toString().trim();
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "请输入您要反馈的内容", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void init() {
        setCustomTitle("意见反馈");
        viewBinding.etFeedback.addTextChangedListener(watcher);
        clicks();
        // adControl exists here because isUserADControl returns true and BaseActivity creates it
        // before calling init.
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
