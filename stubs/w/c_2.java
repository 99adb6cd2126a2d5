package w;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Stand-in for Glide's request options (the name the app's files use), which is not served here:
 * a set of options built with c(), U(...), g(...) and e0(...) and handed to a request's apply().
 */
public class c_2 extends BaseRequestOptions<c_2> {
}
