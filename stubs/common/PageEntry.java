package common;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the banner library's page entry, which is not served here: one page of a
 * BannerView, which makes the page's view and carries the entry's value.
 */
public interface PageEntry<T> {
    /** Makes the page's view; the banner adds it to parent itself. */
    View onCreateView(ViewGroup parent);

    T getValue();
}
