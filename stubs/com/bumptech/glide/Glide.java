package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide, which is not served here: with(context) starts an image request that puts a
 * drawable resource, Bitmap or Drawable into an ImageView (see RequestBuilder).
 */
public class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
