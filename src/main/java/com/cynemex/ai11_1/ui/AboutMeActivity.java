/*
 * Fills the about screen with values read through MetaDataReader: the app icon, loaded by Glide
 * with rounded corners, plus the app name, the service contact and the record number. Tapping the
 * record row opens WebActivity on the filing site. Because isUserADControl returns true,
 * BaseActivity creates adControl before init runs, so onResume can show an ad in adContainer.
 */
package com.cynemex.ai11_1.ui;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hcsc.ai.R;
import com.cynemex.ai11_1.databinding.ActivityAboutMeBinding;

import transform.CornerTransform;

import metadata.MetaDataReader;

/**
 * 关于我们
 */
public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {

    @Override
    public void init() {
        setCustomTitle("关于我们");
        int icon = MetaDataReader.getAppIcon(this);
        // Centre-crops the icon, caches both source and transformed data on disk, and rounds the
        // corners with CornerTransform(15).
        RequestOptions options = new RequestOptions().centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CornerTransform(15));
        Glide.with(this).load(icon).apply(options).into(viewBinding.ivIcon);

        viewBinding.tvServiceQq.setText(MetaDataReader.getMetaData(this, "KEFU_QQ"));
        viewBinding.tvAppName.setText(MetaDataReader.getAppName(this));
        initVersionText();
        viewBinding.tvRecordNumber.setText(MetaDataReader.getMetaData(this, "REMARKNUM"));
        viewBinding.layoutRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startIntent(AboutMeActivity.this, "app备案", "https://beian.miit.gov.cn");
            }
        });
    }

    private void initVersionText() {
        int icon = MetaDataReader.getAppIcon(this);
        // The version label is set only when getAppIcon returns a non-zero resource id; otherwise
        // it keeps whatever text the layout gives it.
        if (icon != 0) {
            viewBinding.tvVersion.setText("V1.0.0");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }
}
