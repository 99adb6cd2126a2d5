package com.kelin.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import common.PageEntry;

/**
 * Stand-in for the banner library's BannerView, which is not served here: a ViewPager that shows
 * one page per entry (the entry's onCreateView), reports page changes with the selected entry to
 * its listener, and after start() turns to the next page every few seconds while it is on screen.
 * setShowLeftAndRightPage(pageMargin, reverseDrawingOrder, transformer) sets the gap between pages
 * in pixels and the page transformer.
 */
public class BannerView extends ViewPager {
    private static final long INTERVAL_MILLIS = 5000;

    public interface OnPageChangeListener {
        void onPageSelected(PageEntry<?> entry, int position);

        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    private final List<PageEntry<?>> entries = new ArrayList<>();
    private OnPageChangeListener onPageChangedListener;
    private boolean playing;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (entries.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % entries.size(), true);
            }
            postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new EntryAdapter());
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageSelected(entries.get(position), position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setShowLeftAndRightPage(int pageMargin, boolean reverseDrawingOrder, PageTransformer transformer) {
        setPageMargin(pageMargin);
        setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setEntries(List<? extends PageEntry<?>> list) {
        entries.clear();
        entries.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    public void setOnPageChangedListener(OnPageChangeListener listener) {
        onPageChangedListener = listener;
    }

    /** Starts turning the pages. */
    public void start() {
        playing = true;
        removeCallbacks(nextPage);
        postDelayed(nextPage, INTERVAL_MILLIS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(nextPage);
            postDelayed(nextPage, INTERVAL_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private class EntryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = entries.get(position).onCreateView(container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
