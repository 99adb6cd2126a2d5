/*
 * Lists ready-made AI prompts, each with its own copy button. Every button puts its matching
 * string resource on the clipboard and shows a toast through AppUtils.copyAndToast. An ad is
 * placed in adContainer each time the screen resumes.
 */
package com.cynemex.ai11_1.ui;

import android.os.Bundle;
import android.view.View;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.databinding.ActivityInstructBinding;
import com.cynemex.ai11_1.util.AppUtils;

public class InstructActivity extends BaseActivity<ActivityInstructBinding> {
    @Override
    public void init() {
        setCustomTitle("AI指令");
        // Buttons and resources pair by number: btnCopyN copies R.string.copycontextN. Adding a
        // prompt needs a button in the layout, a string resource and a listener here.
        viewBinding.btnCopy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string is fetched at click time, so it follows the current locale.
                AppUtils.copyAndToast(InstructActivity.this, getString(R.string.copycontext1));
            }
        });
        viewBinding.btnCopy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyAndToast(InstructActivity.this, getString(R.string.copycontext2));
            }
        });
        viewBinding.btnCopy3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyAndToast(InstructActivity.this, getString(R.string.copycontext3));
            }
        });
        viewBinding.btnCopy4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyAndToast(InstructActivity.this, getString(R.string.copycontext4));
            }
        });
        viewBinding.btnCopy5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyAndToast(InstructActivity.this, getString(R.string.copycontext5));
            }
        });
        viewBinding.btnCopy6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyAndToast(InstructActivity.this, getString(R.string.copycontext6));
            }
        });
        viewBinding.btnCopy7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyAndToast(InstructActivity.this, getString(R.string.copycontext7));
            }
        });

    }

    /**
     * Supplies the layout that BaseActivity inflates into viewBinding before init() runs, so
     * init() can use the bound views.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_instruct;
    }

    /**
     * Returning true enables the adControl that onResume uses.
     */
    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the ad is requested again after the user returns from another
        // screen.
        adControl.show(viewBinding.adContainer, this);
    }

}
