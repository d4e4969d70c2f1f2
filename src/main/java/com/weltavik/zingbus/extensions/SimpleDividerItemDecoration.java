/*
 * Draws a divider drawable under each visible RecyclerView child, spanning the parent's width
 * inside its left and right padding. The drawable is loaded once in the constructor and reused,
 * with its bounds reset for each child before it is drawn. Because this runs in onDrawOver, the
 * dividers are painted on top of the item content.
 */
package com.weltavik.zingbus.extensions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
  private final Drawable mDivider;

  public SimpleDividerItemDecoration(Context context) {
    mDivider =
        ContextCompat.getDrawable(context, R.drawable.recy_item_divider);
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // If any step throws, the empty catch below drops the error, and the dividers still left for
    // this pass are not drawn.
    try {
      int left = parent.getPaddingLeft();
      int right = parent.getWidth() - parent.getPaddingRight();

      int childCount = parent.getChildCount();
      for (int i = 0; i < childCount; i++) {
        View child = parent.getChildAt(i);

        RecyclerView.LayoutParams params =
            (RecyclerView.LayoutParams) child.getLayoutParams();

        // Each divider starts at the child's bottom plus its bottom margin and is as tall as the
        // drawable's intrinsic height, e.g. bottom 200, margin 8 and height 2 give 208 to 210.
        int top = child.getBottom() + params.bottomMargin;
        int bottom = top + mDivider.getIntrinsicHeight();
        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(c);
      }
    } catch (Exception e) {

    }
  }
}
