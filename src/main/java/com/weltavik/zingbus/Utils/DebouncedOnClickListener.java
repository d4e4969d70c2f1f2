package com.weltavik.zingbus.Utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A click listener that ignores repeated clicks on the same view within minimumInterval
 * milliseconds; the first click and any later one past the interval reach onDebouncedClick.
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {

    private final long minimumInterval;
    private final Map<View, Long> lastClickMap = new WeakHashMap<>();

    public DebouncedOnClickListener(long minimumIntervalMillis) {
        this.minimumInterval = minimumIntervalMillis;
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View clickedView) {
        Long previousClickTimestamp = lastClickMap.get(clickedView);
        long currentTimestamp = SystemClock.uptimeMillis();

        lastClickMap.put(clickedView, currentTimestamp);
        if (previousClickTimestamp == null || Math.abs(currentTimestamp - previousClickTimestamp) > minimumInterval) {
            onDebouncedClick(clickedView);
        }
    }
}
