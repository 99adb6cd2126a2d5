/*
 * A Glide bitmap transformation that rounds all four corners by the same radius, with the radius
 * folded into the disk cache key.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded image by radius pixels.
 */
public class CornerTransform extends BitmapTransformation {
    private final float radius;

    public CornerTransform(float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output bitmap is taken from Glide's bitmap pool.
        return TransformationUtils.roundedCorners(pool, toTransform, radius, radius, radius, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the key, so images rounded by 8 and by 12 are cached apart.
        messageDigest.update((getClass().getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}
