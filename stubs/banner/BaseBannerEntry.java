package banner;

import common.PageEntry;

/**
 * Stand-in for the banner library's base banner entry, which is not served here: a banner page
 * with an image (a drawable resource id), a title and a subtitle.
 */
public abstract class BaseBannerEntry<T> implements PageEntry<T> {
    public abstract int getImageUrl();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubTitle();
}
