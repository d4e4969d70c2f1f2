// Stand-in for the Balloon library (com.github.skydoves:balloon). The served 1.4.7 AAR has no
// set*_2 builder methods (its Kotlin builder's setters clash with property setters for Java
// callers), so this stand-in replaces it and offers the names the caller uses. show() opens a
// PopupWindow below the anchor, centred on it, with the text on a rounded coloured background of
// the given height, size, alpha and text colour; it fades in for BalloonAnimation.FADE and a tap
// closes it. The arrow settings are accepted but no arrow is drawn.
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Balloon {
    private final PopupWindow popupWindow;
    private final TextView textView;

    Balloon(Builder b) {
        float density = b.context.getResources().getDisplayMetrics().density;
        textView = new TextView(b.context);
        int pad = (int) (8 * density);
        textView.setPadding(pad, 0, pad, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText(b.textIsHtml ? Html.fromHtml(b.text, Html.FROM_HTML_MODE_LEGACY) : b.text);
        textView.setTextColor(b.textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textSize);
        GradientDrawable background = new GradientDrawable();
        background.setColor(b.backgroundColor);
        background.setCornerRadius(b.cornerRadius * density);
        textView.setBackground(background);
        textView.setAlpha(b.alpha);
        int height = b.height > 0 ? (int) (b.height * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, height);
        popupWindow.setOutsideTouchable(true);
        if (b.balloonAnimation == BalloonAnimation.FADE) {
            popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        }
        textView.setOnClickListener(v -> dismiss());
    }

    public void show(View anchor) {
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(anchor, (anchor.getWidth() - textView.getMeasuredWidth()) / 2, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        final Context context;
        int height;
        float textSize = 12f;
        float cornerRadius = 5f;
        float alpha = 1f;
        String text = "";
        int textColor = 0xFFFFFFFF;
        boolean textIsHtml;
        int backgroundColor = 0xFF000000;
        BalloonAnimation balloonAnimation = BalloonAnimation.FADE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setArrowSize_2(int value) {
            return this;
        }

        public Builder setArrowOrientation_2(ArrowOrientation value) {
            return this;
        }

        public Builder setArrowPositionRules_2(ArrowPositionRules value) {
            return this;
        }

        public Builder setArrowPosition_2(float value) {
            return this;
        }

        public Builder setHeight_2(int value) {
            height = value;
            return this;
        }

        public Builder setTextSize_2(float value) {
            textSize = value;
            return this;
        }

        public Builder setCornerRadius_2(float value) {
            cornerRadius = value;
            return this;
        }

        public Builder setAlpha_2(float value) {
            alpha = value;
            return this;
        }

        public Builder setText_2(String value) {
            text = value;
            return this;
        }

        public Builder setTextColor_2(int value) {
            textColor = value;
            return this;
        }

        public Builder setTextIsHtml_2(boolean value) {
            textIsHtml = value;
            return this;
        }

        public Builder setBackgroundColor_2(int value) {
            backgroundColor = value;
            return this;
        }

        public Builder setBalloonAnimation_2(BalloonAnimation value) {
            balloonAnimation = value;
            return this;
        }

        public Balloon build() {
            return new Balloon(this);
        }
    }
}
