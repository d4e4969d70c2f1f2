/*
 * onTouch is registered on the button itself by each constructor. On a down event it records the
 * offset from the finger to the view. Each move event places the view at finger plus offset,
 * clamped inside the parent minus the margins. On an up event the total distance from the down
 * point decides between a click and a drag.
 */
package com.weltavik.zingbus.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating action button the user can drag anywhere inside its parent; a touch that moves less
 * than CLICK_DRAG_TOLERANCE pixels counts as a click.
 */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    private static final float CLICK_DRAG_TOLERANCE = 10;

    private float downRawX, downRawY;
    private float dX, dY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downRawX = motionEvent.getRawX();
            downRawY = motionEvent.getRawY();
            // The offset keeps the view's grip point under the finger. A view at x=100 touched at
            // raw x=130 gives dX=-30.
            dX = view.getX() - downRawX;
            dY = view.getY() - downRawY;
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            View parent = (View) view.getParent();
            float newX = motionEvent.getRawX() + dX;
            newX = Math.max(layoutParams.leftMargin, newX);
            // Keeps the view inside its parent. A parent 1080 wide, a view 150 wide and a right
            // margin of 20 give a maximum x of 910.
            newX = Math.min(parent.getWidth() - view.getWidth() - layoutParams.rightMargin, newX);
            float newY = motionEvent.getRawY() + dY;
            newY = Math.max(layoutParams.topMargin, newY);
            newY = Math.min(parent.getHeight() - view.getHeight() - layoutParams.bottomMargin, newY);
            // A zero-duration animation moves the view at once, on every move event.
            view.animate().x(newX).y(newY).setDuration(0).start();
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            float upDX = motionEvent.getRawX() - downRawX;
            float upDY = motionEvent.getRawY() - downRawY;
            // Measured from the down point only, so a drag that comes back within 10 pixels of
            // where it started still counts as a click.
            if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) {
                return performClick();
            }
            return true;
        }
        // Any other action, such as ACTION_CANCEL, falls through to the button's normal touch
        // handling.
        return super.onTouchEvent(motionEvent);
    }
}
