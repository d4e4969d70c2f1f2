/*
 * A ScrollView whose touch scrolling can be switched off at runtime. The public mScrollable flag
 * is set directly or through setScrollingEnabled and is read by both touch callbacks. While it is
 * false, the view neither claims new gestures nor intercepts its children's touches.
 */
package com.weltavik.zingbus.Utils;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockScrollView extends ScrollView {

    /**
     * Public, so code outside can flip it without calling the setter.
     */
    public boolean mScrollable = true;

    public LockScrollView(Context context) {
        super(context);
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollable = enabled;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While scrolling is disabled, ACTION_DOWN returns false, so the view does not take the
        // gesture. Every other action still goes to ScrollView.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return mScrollable && super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    // Prevent ScrollView from intercepting child touch events once scrolling is disabled
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScrollable && super.onInterceptTouchEvent(ev);
    }
}
