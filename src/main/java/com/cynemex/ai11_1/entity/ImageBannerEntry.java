/*
 * Supplies one banner page backed by a local drawable: it keeps a title, subtitle and resource id,
 * builds the page view on demand and loads the image into it with Glide. getValue and getTitle
 * both report the title.
 */
package com.cynemex.ai11_1.entity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hcsc.ai.R;

import banner.BaseBannerEntry;

public class ImageBannerEntry extends BaseBannerEntry<String> {
    private String title;
    private String subTitle;
    private  int imageResId;
    private  int tag;
    public ImageBannerEntry(String title, String subTitle, int imageResId,int type) {
        this.title = title;
        this.subTitle = subTitle;
        this.imageResId = imageResId;
        this.tag =type;
    }

    /**
     * Returns the drawable resource id stored at construction, not a URL.
     */
    @NonNull
    @Override
    public int getImageUrl() {
        return imageResId;
    }

    @Nullable
    @Override
    public CharSequence getSubTitle() {
        return subTitle;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }
    @NonNull
    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflated with attachToRoot false, so the banner container, not this method, adds the
        // returned view to its parent.
        View myView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_item, parent, false);
        ImageView imageView = myView.findViewById(R.id.iv_image);
        // RoundedCorners(12) rounds the image with a 12 pixel radius, and DiskCacheStrategy.ALL
        // keeps both the source and the transformed image in the disk cache.
        RequestOptions options = new RequestOptions()
            .centerCrop()
            //设置图片以多高的优先级来展示
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(new RoundedCorners(12));
        // Glide's load(Integer) treats imageResId as a resource id.
        Glide.with(parent.getContext()).load(imageResId).apply(options).into(imageView);
        // A tap asks the home tab (MainFragment.onBannerClick) to open the feature of the page shown.
        myView.setOnClickListener(v -> org.greenrobot.eventbus.EventBus.getDefault().post(new common.PayEvent(0)));

        return myView;
    }

    @Override
    public String getValue() {
        return title;
    }
}
