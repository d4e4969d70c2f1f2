// Stand-in for StoriesProgressView (jp.shts.android:storiesprogressview), not served by any
// registry. Shows one horizontal bar per story; a Handler timer fills the current bar over the
// story duration, then moves on (onNext) or ends (onComplete). skip/reverse jump a bar forward or
// back, pause/resume hold the timer, destroy stops it.
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars run 0 to 1000; each tick adds 50 ms and sets the current bar to elapsed*1000/duration, so
 * at the default 2000 ms a bar reads 500 after 1000 ms. At the duration the bar fills, then the
 * next story starts after onNext, or running clears and onComplete fires. pause keeps elapsed for
 * resume; skip, reverse and resume act only while a story runs.
 */
public class StoriesProgressView extends LinearLayout {
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private static final int MAX = 1000;
    private static final long TICK = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ProgressBar> bars = new ArrayList<>();
    private StoriesListener storiesListener;
    private long storyDuration = 2000;
    private long elapsed;
    private int current = -1;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed += TICK;
            if (elapsed >= storyDuration) {
                finishCurrent();
            } else {
                bars.get(current).setProgress((int) (elapsed * MAX / storyDuration));
                handler.postDelayed(this, TICK);
            }
        }
    };

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int storiesCount) {
        destroy();
        removeAllViews();
        bars.clear();
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < storiesCount; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(gap, 0, gap, 0);
            addView(bar, lp);
            bars.add(bar);
        }
    }

    public void setStoryDuration(long duration) {
        storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    public void startStories(int from) {
        bars.get(from).setProgress(0); // a story that does not exist throws here
        for (int i = 0; i < bars.size(); i++) {
            bars.get(i).setProgress(i < from ? MAX : 0);
        }
        current = from;
        startCurrent();
    }

    public void skip() {
        if (current >= 0 && running) {
            finishCurrent();
        }
    }

    public void reverse() {
        if (current < 0 || !running) {
            return;
        }
        bars.get(current).setProgress(0);
        if (current > 0) {
            current--;
        }
        bars.get(current).setProgress(0);
        if (storiesListener != null) {
            storiesListener.onPrev();
        }
        startCurrent();
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (current >= 0 && running) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK);
        }
    }

    public void destroy() {
        handler.removeCallbacks(tick);
        running = false;
        current = -1;
    }

    private void startCurrent() {
        handler.removeCallbacks(tick);
        elapsed = 0;
        running = true;
        handler.postDelayed(tick, TICK);
    }

    private void finishCurrent() {
        handler.removeCallbacks(tick);
        bars.get(current).setProgress(MAX);
        if (current + 1 < bars.size()) {
            current++;
            elapsed = 0;
            if (storiesListener != null) {
                storiesListener.onNext();
            }
            startCurrent();
        } else {
            running = false;
            if (storiesListener != null) {
                storiesListener.onComplete();
            }
        }
    }
}
