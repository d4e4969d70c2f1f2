/*
 * Shows the given message as a short-duration Android toast in the given context.
 */
package com.weltavik.zingbus.Utils;

import android.content.Context;
import android.widget.Toast;

public class ZingbusToastHelper {
    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
