package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Stand-in for Glide's request options base, which is not served here, with the short member
 * names the app's files call: c() crops the image to the view's shape (centre crop), U sets the
 * priority, g the disk cache strategy, e0 the transformation applied after the crop.
 */
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    boolean centerCrop;
    Priority priority = Priority.NORMAL;
    g.c_2 diskCacheStrategy;
    BitmapTransformation transformation;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T c() {
        centerCrop = true;
        return self();
    }

    public T U(Priority priority) {
        this.priority = priority;
        return self();
    }

    public T g(g.c_2 strategy) {
        diskCacheStrategy = strategy;
        return self();
    }

    public T e0(BitmapTransformation transformation) {
        this.transformation = transformation;
        return self();
    }

    /** Takes over the options that the other set has. */
    public T apply(BaseRequestOptions<?> other) {
        if (other.centerCrop) {
            centerCrop = true;
        }
        priority = other.priority;
        if (other.diskCacheStrategy != null) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (other.transformation != null) {
            transformation = other.transformation;
        }
        return self();
    }

    protected boolean hasTransformations() {
        return centerCrop || transformation != null;
    }

    /**
     * The bitmap for a target of the given size: cropped and scaled to that size with c(), else
     * scaled down until it just covers it; then the transformation.
     */
    protected Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        Bitmap result = centerCrop ? centerCrop(source, outWidth, outHeight) : downsample(source, outWidth, outHeight);
        if (transformation != null) {
            result = transformation.transform(result, outWidth, outHeight);
        }
        return result;
    }

    private static Bitmap downsample(Bitmap source, int outWidth, int outHeight) {
        float scale = Math.max((float) outWidth / source.getWidth(), (float) outHeight / source.getHeight());
        if (scale >= 1f) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
    }

    private static Bitmap centerCrop(Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap cropped;
        if (width * outHeight > outWidth * height) {
            int cropWidth = Math.max(1, Math.round((float) height * outWidth / outHeight));
            cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, 0, cropWidth, height);
        } else {
            int cropHeight = Math.max(1, Math.round((float) width * outHeight / outWidth));
            cropped = Bitmap.createBitmap(source, 0, (height - cropHeight) / 2, width, cropHeight);
        }
        return Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
    }
}
