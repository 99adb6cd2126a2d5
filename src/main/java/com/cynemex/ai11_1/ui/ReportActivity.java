/*
 * The watcher trims the field to MAX_NUM and refreshes the counter after every edit. The submit
 * button checks only the trimmed text, then shows success and closes the screen.
 */
package com.cynemex.ai11_1.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.databinding.ActivityReportBinding;

/**
 * 举报投诉, the same form as FeekCommitActivity: the text is capped at MAX_NUM characters and
 * submitting needs some text.
 */
public class ReportActivity extends BaseActivity<ActivityReportBinding> {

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
            // Deleting inside afterTextChanged changes the Editable again and calls this watcher
            // once more. That second pass finds 200 or fewer characters and only updates the
            // counter. Pasting 250 characters keeps the first 200.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            viewBinding.tvReportCount.setText("举报内容（" + s.length() + "/" + MAX_NUM + "）");
        }
    };

    private void clicks() {
        viewBinding.tvCommitNet.setOnClickListener(view -> {
            // Trimming means text made only of spaces counts as empty and gets the prompt.
            String msg = viewBinding.etReport.getEditableText().toString().trim();
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "请输入您要举报的内容", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void init() {
        setCustomTitle("举报投诉");
        viewBinding.etReport.addTextChangedListener(watcher);
        clicks();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }
}
