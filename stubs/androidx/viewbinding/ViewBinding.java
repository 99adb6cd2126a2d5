package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx view binding's ViewBinding, which is not served here: a binding class
 * hands back the root view of the layout it binds.
 */
public interface ViewBinding {
    View getRoot();
}
