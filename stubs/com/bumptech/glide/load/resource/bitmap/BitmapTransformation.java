package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

/**
 * Stand-in for Glide's bitmap transformation base, which is not served here: the type that the
 * request options' {@code e0(...)} take. A subclass returns the transformed bitmap (it may return
 * {@code toTransform} itself); outWidth and outHeight are the target view's size in pixels.
 */
public abstract class BitmapTransformation {
    public abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);
}
