// Stand-in for the Tooltip library (package com.tooltip), not served by any registry.
// show() opens a PopupWindow below the anchor view with the text in the chosen colours; with
// dismissOnClick a tap on it closes it.
package com.tooltip;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {
    private final PopupWindow popupWindow;

    private Tooltip(Builder builder) {
        TextView textView = new TextView(builder.anchor.getContext());
        int pad = (int) (8 * builder.anchor.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        popupWindow.setOutsideTouchable(true);
        if (builder.dismissOnClick) {
            textView.setOnClickListener(v -> dismiss());
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static final class Builder {
        final View anchor;
        String text = "";
        int backgroundColor = 0xFF333333;
        int textColor = 0xFFFFFFFF;
        boolean dismissOnClick;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            // The library places the tooltip by its gravity setting and draws an arrow toward the
            // anchor; this stub always drops it below the anchor with no arrow.
            tooltip.popupWindow.showAsDropDown(anchor);
            return tooltip;
        }
    }
}
