/*
 * Shows a QR code for the app's download link and offers a share button. The QR code uses the
 * app_download_url value from the cached login config, falling back to
 * MetaDataReader.getDownloadUrl. The share action looks only at that config value.
 */
package com.cynemex.ai11_1.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.hcsc.ai.R;
import com.cynemex.ai11_1.databinding.ActivityShareAppBinding;
import com.cynemex.ai11_1.net.CacheUtils;

import display.DpUtils;

import metadata.MetaDataReader;

import helper.FileExportHelper;
import helper.GlideHelper;
import helper.ImageLoadListener;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }


    private void shareApp() {
        String url = CacheUtils.getLoginData().getConfig("app_download_url", "");
        // This check uses an empty default rather than the MetaDataReader fallback used for the QR
        // code, so the share variant can differ from the link the QR code shows.
        if (TextUtils.isEmpty(url)) {
            FileExportHelper.shareWithoutUrl(this);
        } else {
            FileExportHelper.shareWithUrl(this);
        }
    }

    @Override
    public void init() {
        setCustomTitle("分享应用");
        String url = CacheUtils.getLoginData().getConfig("app_download_url", MetaDataReader.getDownloadUrl(this));
        Glide.with(this).load(GlideHelper.createQrCode(url, DpUtils.dp2px(148), DpUtils.dp2px(148), null)).
                transform(new ImageLoadListener(this, 12)).
                into(viewBinding.qrCodeImage);
        viewBinding.shareButton.setOnClickListener(v -> {
            shareApp();
        });
        adControl.showBanner(viewBinding.adContainer, this);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
