/*
 * Builds a tooltip in fluent style: on() wraps the target view and creates the TextView, the
 * chained setters record settings, and show() reads them once to create, place and open a
 * PopupWindow around that TextView. Position, color, arrow margins and clickToHide set after
 * show() leave the open popup as it is.
 */
package com.weltavik.zingbus.Utils;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip with a text, shown in a PopupWindow next to a view (below it for BOTTOM, above it for
 * TOP, beside it for LEFT and RIGHT). With clickToHide a tap on the tooltip closes it; the
 * listeners hear when it shows and hides.
 */
public class ViewTooltip {

    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public interface ListenerDisplay {
        void onDisplay(View view);
    }

    public interface ListenerHide {
        void onHide(View view);
    }

    private final View targetView;
    private final TextView textView;
    private Position position = Position.TOP;
    /**
     * The two arrow margins are only ever summed into one gap in show(); no arrow is drawn.
     */
    private int arrowSourceMargin;
    private int arrowTargetMargin;
    private boolean clickToHide;
    /**
     * Opaque black as an ARGB int; show() uses it as the popup background.
     */
    private int color = 0xFF000000;
    private ListenerDisplay listenerDisplay;
    private ListenerHide listenerHide;

    private ViewTooltip(View targetView) {
        this.targetView = targetView;
        this.textView = new TextView(targetView.getContext());
        // Base padding in pixels; margin() adds to it rather than replacing it, so margin(10, 0,
        // 10, 0) gives 40, 20, 40, 20, and a second margin call adds again.
        this.textView.setPadding(30, 20, 30, 20);
    }

    public static ViewTooltip on(View view) {
        return new ViewTooltip(view);
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip arrowSourceMargin(int margin) {
        this.arrowSourceMargin = margin;
        return this;
    }

    public ViewTooltip arrowTargetMargin(int margin) {
        this.arrowTargetMargin = margin;
        return this;
    }

    public ViewTooltip text(int stringRes) {
        textView.setText(stringRes);
        return this;
    }

    public ViewTooltip text(String text) {
        textView.setText(text);
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip textColor(int textColor) {
        textView.setTextColor(textColor);
        return this;
    }

    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    public ViewTooltip margin(int left, int top, int right, int bottom) {
        textView.setPadding(textView.getPaddingLeft() + left, textView.getPaddingTop() + top,
                textView.getPaddingRight() + right, textView.getPaddingBottom() + bottom);
        return this;
    }

    public ViewTooltip onDisplay(ListenerDisplay listenerDisplay) {
        this.listenerDisplay = listenerDisplay;
        return this;
    }

    public ViewTooltip onHide(ListenerHide listenerHide) {
        this.listenerHide = listenerHide;
        return this;
    }

    public PopupWindow show() {
        final PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setBackgroundDrawable(new ColorDrawable(color));
        popup.setOutsideTouchable(true);
        if (clickToHide) {
            textView.setOnClickListener(v -> popup.dismiss());
        }
        // Fires on any dismissal, whether by tap, outside touch or the caller; listenerHide is
        // read at that moment, so onHide() set after show() still counts.
        popup.setOnDismissListener(() -> {
            if (listenerHide != null) listenerHide.onHide(textView);
        });
        // Measures the text at its natural size, because the offsets below need the tooltip's
        // width and height before the popup is laid out.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int gap = arrowSourceMargin + arrowTargetMargin;
        switch (position) {
            case BOTTOM:
                popup.showAsDropDown(targetView, 0, gap);
                break;
            case TOP:
                // showAsDropDown puts the popup's top-left at the target's bottom-left plus the
                // offsets: for a 100 px target, a 60 px tooltip and a gap of 10, yoff is -170, so
                // the tooltip ends 10 px above the target. The target must be laid out first, or
                // its height reads 0.
                popup.showAsDropDown(targetView, 0, -(targetView.getHeight() + textView.getMeasuredHeight() + gap));
                break;
            case LEFT:
                // Shifts left by the tooltip width plus the gap and up by the target height, so
                // the two tops line up.
                popup.showAsDropDown(targetView, -(textView.getMeasuredWidth() + gap), -targetView.getHeight());
                break;
            case RIGHT:
                popup.showAsDropDown(targetView, targetView.getWidth() + gap, -targetView.getHeight());
                break;
        }
        if (listenerDisplay != null) listenerDisplay.onDisplay(textView);
        return popup;
    }
}
