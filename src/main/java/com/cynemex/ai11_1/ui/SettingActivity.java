/*
 * Settings screen whose account controls follow the cached login state. updateData shows the
 * account section and the logout and delete entries when the cached user name is non-empty, and
 * the login entry otherwise. It runs on every resume, after a confirmed logout, and when a
 * successful payment, auto-login or deletion event arrives on the main thread. Account deletion
 * goes through AccountCancelListener, whose callback shows the loading dialog that onDeleteUser
 * later hides.
 */
package com.cynemex.ai11_1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.databinding.ActivitySettingBinding;
import com.cynemex.ai11_1.dialog.PublicDialog;
import com.cynemex.ai11_1.entity.IDialogCallBack;
import com.cynemex.ai11_1.net.CacheUtils;
import com.cynemex.ai11_1.net.constants.FeatureEnum;
import com.cynemex.ai11_1.net.event.AutoLoginEvent;
import com.cynemex.ai11_1.net.event.DeleteUserEvent;
import com.cynemex.ai11_1.net.event.PayEvent;
import com.cynemex.ai11_1.net.event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }


    private void initViews() {
        setCustomTitle("设置");
        viewBinding.collect.setOnClickListener(v -> startActivity(new Intent(this, CollectActivity.class)));
        viewBinding.history.setOnClickListener(v -> startActivity(new Intent(this, HistoryRecordActivity.class)));
        viewBinding.feedback.setOnClickListener(v -> startActivity(new Intent(this, FeekCommitActivity.class)));
        viewBinding.privacyEntry.setOnClickListener(v -> HttpPrivacy3Activity.startIntent(this, 2));
        viewBinding.report.setOnClickListener(v -> startActivity(new Intent(this, ReportActivity.class)));
        viewBinding.agreementEntry.setOnClickListener(v -> HttpPrivacy3Activity.startIntent(this, 1));
        viewBinding.shareApp.setOnClickListener(v -> startActivity(new Intent(this, ShareAppActivity.class)));
        viewBinding.aboutMe.setOnClickListener(v -> startActivity(new Intent(this, AboutMeActivity.class)));
        viewBinding.login.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        // The listener keeps this activity so its dialogs use this fragment manager and its
        // callback can show the loading dialog.
        viewBinding.deleteAccount.setOnClickListener(new AccountCancelListener(this));
        viewBinding.logout.setOnClickListener(v -> {
            PublicDialog dialog = PublicDialog.newInstance(12);
            dialog.setCallback(new IDialogCallBack() {
                @Override
                public void ok(String input) {
                    // The cached login is cleared first, so updateData then sees an empty user
                    // name and switches to the logged-out layout.
                    CacheUtils.exitLogin();
                    updateData();
                }
            });
            dialog.show(getSupportFragmentManager(), "PublicDialog");
        });
    }

    private void updateData() {
        CacheUtils.canUse(FeatureEnum.AI_TOOL);
        // Visibility hinges only on whether the cached user name is non-empty; the two branches
        // set the same four views to opposite states.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            viewBinding.accountSection.setVisibility(View.VISIBLE);
            viewBinding.logout.setVisibility(View.VISIBLE);
            viewBinding.deleteAccount.setVisibility(View.VISIBLE);
            viewBinding.login.setVisibility(View.GONE);
        } else {
            viewBinding.login.setVisibility(View.VISIBLE);
            viewBinding.accountSection.setVisibility(View.GONE);
            viewBinding.deleteAccount.setVisibility(View.GONE);
            viewBinding.logout.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exceptions from reading the cache are printed and swallowed, so resume does not crash
        // and the views keep their previous state.
        try {
            updateData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        try {
            // Null events and failed payments leave the screen unchanged.
            if (event == null) {
                return;
            }
            if (event.isSuccess()) {
                updateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        try {
            // Unlike onPayResult there is no null check; a null event throws inside the try and is
            // only printed.
            if (event.isSucceed()) {
                updateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogin(AutoLoginEvent autoLoginEvent) {
        if (autoLoginEvent == null) {
            return;
        }
        if (autoLoginEvent.isSuccess()) {
            try {
                updateData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUser(DeleteUserEvent deleteUserEvent) {
        // The loading dialog is hidden before any checks, so even a null event clears what
        // AccountCancelCallback showed.
        hideLoadDialog();
        if (deleteUserEvent == null) {
            return;
        }
        if (!deleteUserEvent.isSuccess()) {
            // A message from the event takes priority; the fixed retry text is used only when that
            // message is null or empty.
            if (!TextUtils.isEmpty(deleteUserEvent.getMsg())) {
                Toast.makeText(this, deleteUserEvent.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "注销失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "注销成功", Toast.LENGTH_SHORT).show();
            // Refreshes the account controls after a successful deletion; the logged-out layout
            // appears only if the cached user name is empty by then.
            updateData();
        }
    }
}
