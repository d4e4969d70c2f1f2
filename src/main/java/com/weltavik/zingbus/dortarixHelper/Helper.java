/*
 * Helpers for subclasses: showSnackbar shows a long Material Snackbar restyled as black text on
 * white and moved to the top of the given CoordinatorLayout, and round rounds a double to a set
 * count of decimal places.
 */
package com.weltavik.zingbus.dortarixHelper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.weltavik.zingbus.R;

public class Helper {

    protected void showSnackbar(String message, CoordinatorLayout mainContainer) {

        Snackbar snackbar = Snackbar.make(mainContainer, message, Snackbar.LENGTH_LONG)
                .setActionTextColor(Color.BLACK);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.WHITE);
        // The message view is found by the snackbar_text id, and its text colour is set to match
        // the white background set above.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.BLACK);
        // The snackbar is made inside the CoordinatorLayout, which is what the cast to its
        // LayoutParams relies on; gravity TOP pins the bar to the top edge.
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) sbView.getLayoutParams();
        params.gravity = Gravity.TOP;
        sbView.setLayoutParams(params);
        snackbar.show();
    }

    protected double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        // Scales by 10 to the power places, rounds to a long, then scales back, e.g. round(2.3456,
        // 2) gives 234.56, then 235, then 2.35.
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }
}
