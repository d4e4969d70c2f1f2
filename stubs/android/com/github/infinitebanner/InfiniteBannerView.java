// Stand-in for the InfiniteBanner library (com.github.infinitebanner, not served by any registry).
// A plain FrameLayout that shows one adapter page at a time, starting at page 0: a horizontal swipe
// moves to the next or previous page (wrapping round) and tells the page listeners, a tap tells the
// item click listener.
package com.github.infinitebanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One page view, made by the adapter on the first refresh with items, is rebound for every
 * position; refresh sends a position past the count back to 0. A swipe wider than the touch slop
 * moves one page with wrap-round, so a right swipe on page 0 of 3 shows page 2; with fewer than
 * two pages a swipe does nothing.
 */
public class InfiniteBannerView extends FrameLayout {
    public interface OnItemClickListener {
        void click(InfiniteBannerView banner, int position);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private final int touchSlop;
    private AbsBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private View page;
    private int position;
    private float downX;

    public InfiniteBannerView(Context context) {
        this(context, null);
    }

    public InfiniteBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(AbsBannerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.banner = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.banner = this;
        }
        position = 0;
        removeAllViews();
        page = null;
        refresh();
    }

    public AbsBannerAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    void refresh() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            removeAllViews();
            page = null;
            return;
        }
        if (position >= count) {
            position = 0;
        }
        if (page == null) {
            page = adapter.makeView(this);
            addView(page);
        }
        adapter.bind(page, position);
    }

    private void move(int step) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) {
            return;
        }
        position = (position + step + count) % count;
        adapter.bind(page, position);
        for (OnPageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
            listener.onPageScrolled(position, 0f, 0);
            listener.onPageSelected(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop) {
                    move(dx < 0 ? 1 : -1);
                } else if (onItemClickListener != null && page != null) {
                    onItemClickListener.click(this, position);
                }
                return true;
            default:
                return true;
        }
    }
}
