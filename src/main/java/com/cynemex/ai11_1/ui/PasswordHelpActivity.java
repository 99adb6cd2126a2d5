/*
 * Help screen with two tabs. Tapping a tab header calls setTab, which shows that tab's content and
 * indicator and darkens its label. Until a tab is tapped, the initial state comes from the layout,
 * since init() never calls setTab.
 */
package com.cynemex.ai11_1.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.databinding.ActivityPassWordHelpBinding;

public class PasswordHelpActivity extends BaseActivity<ActivityPassWordHelpBinding> {

    /**
     * Records the last tab chosen through setTab; it starts at 1 without touching the views.
     */
    public int mTag = 1;

    private void setTab(int tag) {
        this.mTag = tag;
        // Content panels use GONE so the hidden one takes no space, while indicators use INVISIBLE
        // so the header row keeps its width. Any tag other than 1 or 2 hides both panels.
        viewBinding.contentTab1.setVisibility(tag == 1 ? View.VISIBLE : View.GONE);
        viewBinding.contentTab2.setVisibility(tag == 2 ? View.VISIBLE : View.GONE);
        viewBinding.indicatorTab1.setVisibility(tag == 1 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.indicatorTab2.setVisibility(tag == 2 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.textTab1.setTextColor(tag == 1 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        viewBinding.textTab2.setTextColor(tag == 2 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
    }

    @Override
    public void init() {
        viewBinding.btnBack.setOnClickListener(v -> finish());
        viewBinding.btnTab2.setOnClickListener(v -> setTab(2));
        viewBinding.btnTab1.setOnClickListener(v -> setTab(1));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pass_word_help;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown on every resume in adContainer.
        adControl.show(viewBinding.adContainer, this);
    }

}
