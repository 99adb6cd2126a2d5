package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Stand-in for Glide's RequestBuilder, which is not served here: loads a drawable resource id
 * (load or w0), a Bitmap or a Drawable into an ImageView, at once and on the calling thread. With a
 * crop or transformation (c(), e0(...), or apply(options)) the image is made for the view's size,
 * so it waits for the view's first layout if the view has no size yet. A resource that cannot be
 * found leaves the view empty, as a failed Glide load does.
 */
public class RequestBuilder extends BaseRequestOptions<RequestBuilder> {
    private static final String TAG = "Glide";

    private final Context context;
    private Object model;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder w0(Integer resourceId) {
        return load(resourceId);
    }

    public void into(ImageView view) {
        if (!hasTransformations()) {
            show(view, 0, 0);
        } else if (view.getWidth() > 0 && view.getHeight() > 0) {
            show(view, view.getWidth(), view.getHeight());
        } else {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right - left > 0 && bottom - top > 0) {
                        v.removeOnLayoutChangeListener(this);
                        show(view, right - left, bottom - top);
                    }
                }
            });
        }
    }

    /** Loads the model and sets it; width and height are only used with transformations. */
    private void show(ImageView view, int width, int height) {
        Drawable drawable;
        try {
            drawable = loadDrawable();
        } catch (Resources.NotFoundException e) {
            Log.w(TAG, "Load failed for " + model, e);
            view.setImageDrawable(null);
            return;
        }
        if (hasTransformations()) {
            view.setImageBitmap(transform(toBitmap(drawable, width, height), width, height));
            return;
        }
        view.setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    private Drawable loadDrawable() {
        if (model instanceof Integer) {
            return ContextCompat.getDrawable(context, (Integer) model);
        }
        if (model instanceof Bitmap) {
            return new BitmapDrawable(context.getResources(), (Bitmap) model);
        }
        if (model instanceof Drawable) {
            return (Drawable) model;
        }
        throw new IllegalArgumentException("Cannot load " + model);
    }

    /** The drawable's bitmap, or the drawable drawn at its own size (the view's if it has none). */
    private static Bitmap toBitmap(Drawable drawable, int viewWidth, int viewHeight) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : viewWidth;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : viewHeight;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
