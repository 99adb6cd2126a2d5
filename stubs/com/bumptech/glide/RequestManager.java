package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's RequestManager, which is not served here: starts requests for one context.
 * l() asks for an animated image; the stand-in loads every image the same way and starts it when
 * it animates, so l() is a plain request.
 */
public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder l() {
        return new RequestBuilder(context);
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(context).load(model);
    }
}
