package helper;

import android.content.Context;

import display.DensityUtils;

import transform.CornerTransform;

/**
 * Rounds the corners of a loaded image by radiusDp on the context's screen.
 */
public class ImageLoadListener extends CornerTransform {

    public ImageLoadListener(Context context, int radiusDp) {
        super(DensityUtils.dp2px(context, radiusDp));
    }
}
