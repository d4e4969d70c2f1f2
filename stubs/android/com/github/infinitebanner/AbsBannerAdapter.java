// Stand-in for the InfiniteBanner library (com.github.infinitebanner, not served by any registry):
// the page adapter. A subclass makes a page view once and binds it to each position shown.
package com.github.infinitebanner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbsBannerAdapter {
    InfiniteBannerView banner;

    protected abstract int getCount();

    protected abstract void bind(View view, int position);

    protected View makeView(InfiniteBannerView parent) {
        return makeView(parent.getContext());
    }

    protected View makeView(Context context) {
        return new FrameLayout(context);
    }

    public void notifyDataSetChanged() {
        if (banner != null) {
            banner.refresh();
        }
    }
}
